/*
 * Supplies SearchFriendFilterPresenter instances from four providers held in final fields. get()
 * resolves each provider once per call and passes the results to newInstance, which is the only
 * place the presenter's constructor is invoked. create mirrors the constructor for static wiring.
 * The factory holds no other state.
 */
package drug.vokrug.search.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.geofilter.domain.IGeoFilterUseCases;
import drug.vokrug.geofilter.navigator.IGeoFilterNavigator;
import drug.vokrug.location.navigator.ILocationNavigator;
import drug.vokrug.search.domain.ISearchFriendFilterUseCases;

public final class SearchFriendFilterPresenter_Factory implements Factory<SearchFriendFilterPresenter> {
    private final Provider<ISearchFriendFilterUseCases> searchFriendFilterUseCasesProvider;
    private final Provider<IGeoFilterNavigator> geoFilterNavigatorProvider;
    private final Provider<ILocationNavigator> locationNavigatorProvider;
    private final Provider<IGeoFilterUseCases> geoFilterUseCasesProvider;

    public SearchFriendFilterPresenter_Factory(Provider<ISearchFriendFilterUseCases> searchFriendFilterUseCasesProvider, Provider<IGeoFilterNavigator> geoFilterNavigatorProvider, Provider<ILocationNavigator> locationNavigatorProvider, Provider<IGeoFilterUseCases> geoFilterUseCasesProvider) {
        this.searchFriendFilterUseCasesProvider = searchFriendFilterUseCasesProvider;
        this.geoFilterNavigatorProvider = geoFilterNavigatorProvider;
        this.locationNavigatorProvider = locationNavigatorProvider;
        this.geoFilterUseCasesProvider = geoFilterUseCasesProvider;
    }

    @Override
    public SearchFriendFilterPresenter get() {
        // Java evaluates arguments left to right, so the providers are queried in this order:
        // friend-filter use cases, geo-filter navigator, location navigator, geo-filter use cases.
        // If one provider throws, construction stops before the later providers are touched.
        return newInstance(searchFriendFilterUseCasesProvider.get(), geoFilterNavigatorProvider.get(), locationNavigatorProvider.get(), geoFilterUseCasesProvider.get());
    }

    public static SearchFriendFilterPresenter_Factory create(Provider<ISearchFriendFilterUseCases> searchFriendFilterUseCasesProvider, Provider<IGeoFilterNavigator> geoFilterNavigatorProvider, Provider<ILocationNavigator> locationNavigatorProvider, Provider<IGeoFilterUseCases> geoFilterUseCasesProvider) {
        return new SearchFriendFilterPresenter_Factory(searchFriendFilterUseCasesProvider, geoFilterNavigatorProvider, locationNavigatorProvider, geoFilterUseCasesProvider);
    }

    /**
     * Builds a presenter directly from dependencies that are already resolved, bypassing the
     * providers. get() routes through here, so the constructor call lives in one place.
     */
    public static SearchFriendFilterPresenter newInstance(ISearchFriendFilterUseCases searchFriendFilterUseCases, IGeoFilterNavigator geoFilterNavigator, ILocationNavigator locationNavigator, IGeoFilterUseCases geoFilterUseCases) {
        return new SearchFriendFilterPresenter(searchFriendFilterUseCases, geoFilterNavigator, locationNavigator, geoFilterUseCases);
    }
}
