/*
 * Creates AuthNavigatorImpl objects from providers of auth use cases, config use cases and a
 * common navigator. The providers stay unresolved until get(), which passes them to
 * provideInstance. That method pulls one value from each and builds a fresh navigator per call,
 * keeping no reference to it.
 */
package gs.kama.auth.presentation;

import dagger.internal.Factory;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.config.IConfigUseCases;

import javax.inject.Provider;

public final class AuthNavigatorImpl_Factory implements Factory<AuthNavigatorImpl> {
  private final Provider<IAuthUseCases> authUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  /**
   * Stores the three providers as given, with no resolution and no null check, so a missing
   * provider shows up only on the first get().
   */
  public AuthNavigatorImpl_Factory(Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    this.authUseCasesProvider = authUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
  }

  @Override
  public AuthNavigatorImpl get() {
    return provideInstance(authUseCasesProvider, configUseCasesProvider, commonNavigatorProvider);
  }

  public static AuthNavigatorImpl provideInstance(
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    // Each call resolves all three providers again, so repeated get() calls produce separate
    // navigators.
    return new AuthNavigatorImpl(authUseCasesProvider.get(), configUseCasesProvider.get(), commonNavigatorProvider.get());
  }

  public static AuthNavigatorImpl_Factory create(Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    return new AuthNavigatorImpl_Factory(authUseCasesProvider, configUseCasesProvider, commonNavigatorProvider);
  }

  /**
   * Builds directly from resolved objects, with no provider involved.
   */
  public static AuthNavigatorImpl newAuthNavigatorImpl(IAuthUseCases authUseCases,
      IConfigUseCases configUseCases, ICommonNavigator commonNavigator) {
    return new AuthNavigatorImpl(authUseCases, configUseCases, commonNavigator);
  }
}
