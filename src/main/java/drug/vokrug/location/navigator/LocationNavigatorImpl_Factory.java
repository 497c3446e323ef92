/*
 * Dagger factory for LocationNavigatorImpl, which is built from LocationUseCases, a common
 * navigator and a system settings navigator. Each get resolves the three providers and passes the
 * results to the constructor through newInstance; create only captures the providers.
 */
package drug.vokrug.location.navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.location.domain.LocationUseCases;
import drug.vokrug.settings.ISystemSettingsNavigator;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class LocationNavigatorImpl_Factory implements Factory<LocationNavigatorImpl> {
  // Typed to the concrete LocationUseCases class rather than an interface, so a binding must exist
  // for that class itself.
  private final Provider<LocationUseCases> locationUseCasesProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<ISystemSettingsNavigator> settingsNavigatorProvider;

  public LocationNavigatorImpl_Factory(Provider<LocationUseCases> locationUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<ISystemSettingsNavigator> settingsNavigatorProvider) {
    this.locationUseCasesProvider = locationUseCasesProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.settingsNavigatorProvider = settingsNavigatorProvider;
  }

  @Override
  public LocationNavigatorImpl get() {
    // Dependencies are fetched in constructor argument order: use cases, common navigator,
    // settings navigator.
    return newInstance(locationUseCasesProvider.get(), commonNavigatorProvider.get(), settingsNavigatorProvider.get());
  }

  public static LocationNavigatorImpl_Factory create(
      Provider<LocationUseCases> locationUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<ISystemSettingsNavigator> settingsNavigatorProvider) {
    return new LocationNavigatorImpl_Factory(locationUseCasesProvider, commonNavigatorProvider, settingsNavigatorProvider);
  }

  // Performs no checks; null arguments go straight to the constructor.
  public static LocationNavigatorImpl newInstance(LocationUseCases locationUseCases,
      ICommonNavigator commonNavigator, ISystemSettingsNavigator settingsNavigator) {
    return new LocationNavigatorImpl(locationUseCases, commonNavigator, settingsNavigator);
  }
}
