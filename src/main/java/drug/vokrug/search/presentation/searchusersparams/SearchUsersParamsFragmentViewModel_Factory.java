/*
 * Creates SearchUsersParamsFragmentViewModel from a single SearchUsersParamsInteractor provider.
 * get() reads the provider once per call and builds a new view model through newInstance. create
 * wraps the constructor for static use.
 */
package drug.vokrug.search.presentation.searchusersparams;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.search.domain.SearchUsersParamsInteractor;

public final class SearchUsersParamsFragmentViewModel_Factory implements Factory<SearchUsersParamsFragmentViewModel> {
    private final Provider<SearchUsersParamsInteractor> searchUsersParamsInteractorProvider;

    public SearchUsersParamsFragmentViewModel_Factory(Provider<SearchUsersParamsInteractor> searchUsersParamsInteractorProvider) {
        this.searchUsersParamsInteractorProvider = searchUsersParamsInteractorProvider;
    }

    @Override
    public SearchUsersParamsFragmentViewModel get() {
        // Each call yields a distinct view model. Whether view models share an interactor is
        // decided by the provider, not here.
        return newInstance(searchUsersParamsInteractorProvider.get());
    }

    public static SearchUsersParamsFragmentViewModel_Factory create(Provider<SearchUsersParamsInteractor> searchUsersParamsInteractorProvider) {
        return new SearchUsersParamsFragmentViewModel_Factory(searchUsersParamsInteractorProvider);
    }

    public static SearchUsersParamsFragmentViewModel newInstance(SearchUsersParamsInteractor searchUsersParamsInteractor) {
        return new SearchUsersParamsFragmentViewModel(searchUsersParamsInteractor);
    }
}
