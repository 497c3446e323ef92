/*
 * Dagger members injector for GeoFilterFragment. It fetches a DaggerViewModelFactory for the
 * fragment's CleanPresenterStorage, which pairs IGeoFilterCleanView with GeoFilterPresenter. It
 * hands the factory to DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory,
 * which fills the setter the fragment inherits.
 */
package drug.vokrug.geofilter.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;

import javax.inject.Provider;

public final class GeoFilterFragment_MembersInjector implements MembersInjector<GeoFilterFragment> {
    private final Provider<DaggerViewModelFactory<CleanPresenterStorage<IGeoFilterCleanView, GeoFilterPresenter>>> viewModelFactoryProvider;

    public GeoFilterFragment_MembersInjector(Provider<DaggerViewModelFactory<CleanPresenterStorage<IGeoFilterCleanView, GeoFilterPresenter>>> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<GeoFilterFragment> create(Provider<DaggerViewModelFactory<CleanPresenterStorage<IGeoFilterCleanView, GeoFilterPresenter>>> viewModelFactoryProvider) {
        return new GeoFilterFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(GeoFilterFragment instance) {
        // A factory is taken from the provider on each injection rather than cached in this
        // injector.
        DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
