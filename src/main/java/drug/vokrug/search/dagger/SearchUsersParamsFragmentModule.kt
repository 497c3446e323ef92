/*
 * Has Dagger Android generate an injector subcomponent for SearchUsersParamsFragment, installing
 * the view-model module inside it.
 */
package drug.vokrug.search.dagger

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.search.presentation.searchusersparams.SearchUsersParamsFragment

@Module
abstract class SearchUsersParamsFragmentModule {

    @ContributesAndroidInjector(modules = [SearchUsersParamsFragmentViewModelModule::class])
    abstract fun getFragment(): SearchUsersParamsFragment
}
