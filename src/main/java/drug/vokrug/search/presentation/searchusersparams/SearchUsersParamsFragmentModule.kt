/*
 * Dagger module that has dagger-android generate an injector for SearchUsersParamsFragment, with
 * the view model module installed.
 */
package drug.vokrug.search.presentation.searchusersparams

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Suppress("unused")
@Module
abstract class SearchUsersParamsFragmentModule {
    @ContributesAndroidInjector(modules = [SearchUsersParamsFragmentViewModelModule::class])
    abstract fun getFragment(): SearchUsersParamsFragment
}
