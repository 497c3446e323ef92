/*
 * Dagger module that generates the Android injector subcomponent for SearchFriendFilterFragment.
 */
package drug.vokrug.search.presentation.view

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
public abstract class SearchFriendFilterFragmentModule {

    @ContributesAndroidInjector
    abstract fun contributeSearchFriendFilterFragment(): SearchFriendFilterFragment
}
