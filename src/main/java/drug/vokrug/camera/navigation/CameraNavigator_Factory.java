/*
 * Builds CameraNavigator objects for Dagger from two providers, one for user use cases and one for
 * config use cases. The instance method get() pulls a value from each provider on every call and
 * hands both to the static newInstance. Other code can also call newInstance directly with objects
 * it already holds.
 */
package drug.vokrug.camera.navigation;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserUseCases;

public final class CameraNavigator_Factory implements Factory<CameraNavigator> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public CameraNavigator_Factory(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public CameraNavigator get() {
    // The arguments follow the CameraNavigator constructor order, user use cases first and config
    // use cases second.
    return newInstance(userUseCasesProvider.get(), configUseCasesProvider.get());
  }

  public static CameraNavigator_Factory create(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new CameraNavigator_Factory(userUseCasesProvider, configUseCasesProvider);
  }

  public static CameraNavigator newInstance(IUserUseCases userUseCases,
      IConfigUseCases configUseCases) {
    return new CameraNavigator(userUseCases, configUseCases);
  }
}
