/*
 * Dagger module that generates the SearchUsersListFragment injector, whose subcomponent includes
 * SearchUsersListModule.
 */
package drug.vokrug.search.presentation.view

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
public abstract class SearchUsersListFragmentModule {

    @ContributesAndroidInjector(modules = [(SearchUsersListModule::class)])
    abstract fun contributeSearchUsersList(): SearchUsersListFragment
}
