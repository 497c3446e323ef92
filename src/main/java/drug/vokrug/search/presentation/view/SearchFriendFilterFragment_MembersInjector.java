/*
 * Fills SearchFriendFilterFragment's dependencies. The only one is a view-model factory for the
 * presenter storage pairing ISearchFriendFilterView with SearchFriendFilterPresenter. Injection
 * reuses the base clean-fragment injector's static setter, so this class only keeps the provider
 * and resolves it on each injectMembers.
 */
package drug.vokrug.search.presentation.view;

import dagger.MembersInjector;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;
import drug.vokrug.search.presentation.presenter.SearchFriendFilterPresenter;

import javax.inject.Provider;

public final class SearchFriendFilterFragment_MembersInjector implements MembersInjector<SearchFriendFilterFragment> {
    private final Provider<DaggerViewModelFactory<CleanPresenterStorage<ISearchFriendFilterView, SearchFriendFilterPresenter>>> daggerViewModelFactoryProvider;

    public SearchFriendFilterFragment_MembersInjector(
            Provider<DaggerViewModelFactory<CleanPresenterStorage<ISearchFriendFilterView, SearchFriendFilterPresenter>>> daggerViewModelFactoryProvider) {
        this.daggerViewModelFactoryProvider = daggerViewModelFactoryProvider;
    }

    public static MembersInjector<SearchFriendFilterFragment> create(
            Provider<DaggerViewModelFactory<CleanPresenterStorage<ISearchFriendFilterView, SearchFriendFilterPresenter>>> daggerViewModelFactoryProvider) {
        return new SearchFriendFilterFragment_MembersInjector(daggerViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(SearchFriendFilterFragment instance) {

        // The provider is read at each injection, so reinjecting the same fragment receives
        // whatever the provider returns then. A provider that throws leaves the field unset.
        DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, daggerViewModelFactoryProvider.get());
    }
}
