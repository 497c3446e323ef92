/*
 * Supplies SearchUsersFilterPresenter instances from four providers: the users-filter use cases,
 * the geo-filter navigator, the location navigator and the geo-filter use cases. Each get() call
 * asks every provider for one value and builds a fresh presenter through newInstance. create is a
 * static alias for the constructor. The shape matches the friend-filter factory in this package,
 * but the first dependency is ISearchUsersFilterUseCases.
 */
package drug.vokrug.search.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.geofilter.domain.IGeoFilterUseCases;
import drug.vokrug.geofilter.navigator.IGeoFilterNavigator;
import drug.vokrug.location.navigator.ILocationNavigator;
import drug.vokrug.search.domain.ISearchUsersFilterUseCases;

public final class SearchUsersFilterPresenter_Factory implements Factory<SearchUsersFilterPresenter> {
    /**
     * The name searchUserFilterUseCasesProvider is singular while its type is
     * ISearchUsersFilterUseCases. The parameters of the constructor, create and newInstance use
     * the same spelling.
     */
    private final Provider<ISearchUsersFilterUseCases> searchUserFilterUseCasesProvider;
    private final Provider<IGeoFilterNavigator> geoFilterNavigatorProvider;
    private final Provider<ILocationNavigator> locationNavigatorProvider;
    private final Provider<IGeoFilterUseCases> geoFilterUseCasesProvider;

    public SearchUsersFilterPresenter_Factory(Provider<ISearchUsersFilterUseCases> searchUserFilterUseCasesProvider, Provider<IGeoFilterNavigator> geoFilterNavigatorProvider, Provider<ILocationNavigator> locationNavigatorProvider, Provider<IGeoFilterUseCases> geoFilterUseCasesProvider) {
        this.searchUserFilterUseCasesProvider = searchUserFilterUseCasesProvider;
        this.geoFilterNavigatorProvider = geoFilterNavigatorProvider;
        this.locationNavigatorProvider = locationNavigatorProvider;
        this.geoFilterUseCasesProvider = geoFilterUseCasesProvider;
    }

    @Override
    public SearchUsersFilterPresenter get() {
        // Builds a new presenter on every call, reading each provider once, left to right.
        return newInstance(searchUserFilterUseCasesProvider.get(), geoFilterNavigatorProvider.get(), locationNavigatorProvider.get(), geoFilterUseCasesProvider.get());
    }

    public static SearchUsersFilterPresenter_Factory create(Provider<ISearchUsersFilterUseCases> searchUserFilterUseCasesProvider, Provider<IGeoFilterNavigator> geoFilterNavigatorProvider, Provider<ILocationNavigator> locationNavigatorProvider, Provider<IGeoFilterUseCases> geoFilterUseCasesProvider) {
        return new SearchUsersFilterPresenter_Factory(searchUserFilterUseCasesProvider, geoFilterNavigatorProvider, locationNavigatorProvider, geoFilterUseCasesProvider);
    }

    public static SearchUsersFilterPresenter newInstance(ISearchUsersFilterUseCases searchUserFilterUseCases, IGeoFilterNavigator geoFilterNavigator, ILocationNavigator locationNavigator, IGeoFilterUseCases geoFilterUseCases) {
        return new SearchUsersFilterPresenter(searchUserFilterUseCases, geoFilterNavigator, locationNavigator, geoFilterUseCases);
    }
}
