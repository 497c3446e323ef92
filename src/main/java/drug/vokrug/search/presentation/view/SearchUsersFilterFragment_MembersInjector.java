/*
 * Fills SearchUsersFilterFragment's single dependency: a view-model factory for presenter storage
 * typed on ISearchUsersFilterView and SearchUsersFilterPresenter. The provider is kept until
 * injectMembers, which resolves it and passes the value to the base clean-fragment injector's
 * static setter.
 */
package drug.vokrug.search.presentation.view;

import dagger.MembersInjector;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;
import drug.vokrug.search.presentation.presenter.SearchUsersFilterPresenter;

import javax.inject.Provider;

public final class SearchUsersFilterFragment_MembersInjector implements MembersInjector<SearchUsersFilterFragment> {
    private final Provider<DaggerViewModelFactory<CleanPresenterStorage<ISearchUsersFilterView, SearchUsersFilterPresenter>>> daggerViewModelFactoryProvider;

    public SearchUsersFilterFragment_MembersInjector(
            Provider<DaggerViewModelFactory<CleanPresenterStorage<ISearchUsersFilterView, SearchUsersFilterPresenter>>> daggerViewModelFactoryProvider) {
        this.daggerViewModelFactoryProvider = daggerViewModelFactoryProvider;
    }

    public static MembersInjector<SearchUsersFilterFragment> create(Provider<DaggerViewModelFactory<CleanPresenterStorage<ISearchUsersFilterView, SearchUsersFilterPresenter>>> daggerViewModelFactoryProvider) {
        return new SearchUsersFilterFragment_MembersInjector(daggerViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(SearchUsersFilterFragment instance) {

        // The value is fetched here rather than in the constructor, so creating the injector does
        // not build the factory. Each call to injectMembers performs a new lookup.
        DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, daggerViewModelFactoryProvider.get());
    }
}
