/*
 * Builds SelectNavigatorImpl from one user-use-cases provider, the same IUserUseCases type
 * BroadcastNavigator_Factory takes.
 */
package drug.vokrug.navigation;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.user.IUserUseCases;

public final class SelectNavigatorImpl_Factory implements Factory<SelectNavigatorImpl> {

  private final Provider<IUserUseCases> userUseCasesProvider;

  public SelectNavigatorImpl_Factory(Provider<IUserUseCases> userUseCasesProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
  }

  /**
   * Resolves the provider on every call, so each result is a new SelectNavigatorImpl.
   */
  @Override
  public SelectNavigatorImpl get() {
    return newInstance(
        userUseCasesProvider.get());
  }

  /**
   * Wraps the provider without resolving it.
   */
  public static SelectNavigatorImpl_Factory create(Provider<IUserUseCases> userUseCasesProvider) {    return new SelectNavigatorImpl_Factory(userUseCasesProvider);
  }

  /** Proxies {@link SelectNavigatorImpl#SelectNavigatorImpl(IUserUseCases)}. */
  public static SelectNavigatorImpl newInstance(IUserUseCases userUseCases) {
    // Direct construction from a ready IUserUseCases, without a provider.
    return new SelectNavigatorImpl(userUseCases);
  }
}
