/*
 * Dagger module that generates the Android injector subcomponent for SearchUsersFilterFragment.
 */
package drug.vokrug.search.presentation.view

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
public abstract class SearchUsersFilterFragmentModule {

    @ContributesAndroidInjector
    abstract fun contributeSearchUsersFilterFragment(): SearchUsersFilterFragment
}
