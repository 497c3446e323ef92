/*
 * Exposes the search-parameters view model through its interface. It obtains the instance from a
 * ViewModelProvider tied to the fragment, with a Dagger-built factory, instead of constructing it
 * directly.
 */
package drug.vokrug.search.dagger

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.search.presentation.searchusersparams.ISearchUsersParamsFragmentViewModel
import drug.vokrug.search.presentation.searchusersparams.SearchUsersParamsFragment
import drug.vokrug.search.presentation.searchusersparams.SearchUsersParamsFragmentViewModel

@Module
class SearchUsersParamsFragmentViewModelModule {

    @Provides
    fun provideViewModelInterface(fragment: SearchUsersParamsFragment, factory: DaggerViewModelFactory<SearchUsersParamsFragmentViewModel>): ISearchUsersParamsFragmentViewModel {
        // The provider stores the instance in the fragment's ViewModelStore. Repeated lookups for
        // the same fragment return that stored view model, and the factory runs only when none
        // exists yet.
        return ViewModelProvider(fragment, factory).get(SearchUsersParamsFragmentViewModel::class.java)
    }
}
