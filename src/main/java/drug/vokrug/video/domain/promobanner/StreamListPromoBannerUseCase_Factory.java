/*
 * Builds StreamListPromoBannerUseCase from config, preferences and user use cases, each reached
 * through a Provider kept in a final field. create and the constructor only store the three
 * providers. Every get resolves them and passes the results to newInstance, which forwards them to
 * the constructor in config, prefs, user order.
 */
package drug.vokrug.video.domain.promobanner;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.user.IUserUseCases;

public final class StreamListPromoBannerUseCase_Factory implements Factory<StreamListPromoBannerUseCase> {
  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IPrefsUseCases> prefsUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  public StreamListPromoBannerUseCase_Factory(Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
    this.prefsUseCasesProvider = prefsUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  public static StreamListPromoBannerUseCase_Factory create(
      Provider<IConfigUseCases> configUseCasesProvider, Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new StreamListPromoBannerUseCase_Factory(configUseCasesProvider, prefsUseCasesProvider, userUseCasesProvider);
  }

  public static StreamListPromoBannerUseCase newInstance(IConfigUseCases configUseCases,
      IPrefsUseCases prefsUseCases, IUserUseCases userUseCases) {
    return new StreamListPromoBannerUseCase(configUseCases, prefsUseCases, userUseCases);
  }

  @Override
  public StreamListPromoBannerUseCase get() {
    // Providers are resolved on each get, not when the factory is built. A dependency is therefore
    // looked up only when a banner use case is requested, and each request returns a distinct
    // object.
    return newInstance(configUseCasesProvider.get(), prefsUseCasesProvider.get(), userUseCasesProvider.get());
  }
}
