/*
 * Dagger module that generates the Android injector subcomponent for SearchUsersFragment.
 */
package drug.vokrug.search.presentation.view

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
public abstract class SearchUsersFragmentModule {

    @ContributesAndroidInjector
    abstract fun contributeSearchUsersFragment(): SearchUsersFragment
}
