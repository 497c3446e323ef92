/*
 * Dagger module that exposes the fragment's view model only through the generic MviViewModel
 * interface.
 */
package drug.vokrug.search.presentation.searchusersparams

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.clean.base.presentation.mvi.MviViewModel

@Module
class SearchUsersParamsFragmentViewModelModule {

    /**
     * ViewModelProvider is scoped to the fragment, so it returns the same instance across
     * configuration changes and uses the Dagger factory only on first creation.
     */
    @Provides
    fun provideViewModelInterface(
        fragment: SearchUsersParamsFragment,
        factory: DaggerViewModelFactory<SearchUsersParamsFragmentViewModel>
    ): MviViewModel<SearchUsersParamsIntent, SearchUsersParamsViewState> =
        ViewModelProvider(fragment, factory).get(SearchUsersParamsFragmentViewModel::class.java)
}
