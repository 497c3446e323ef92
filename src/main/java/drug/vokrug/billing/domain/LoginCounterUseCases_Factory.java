/*
 * Dagger factory for LoginCounterUseCases: get() resolves the current user info and the
 * preferences use cases, then passes them to the constructor through newInstance.
 */
package drug.vokrug.billing.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.prefs.domain.IPrefsUseCases;

public final class LoginCounterUseCases_Factory implements Factory<LoginCounterUseCases> {
  private final Provider<CurrentUserInfo> currentUserInfoProvider;

  private final Provider<IPrefsUseCases> preferencesProvider;

  public LoginCounterUseCases_Factory(Provider<CurrentUserInfo> currentUserInfoProvider,
      Provider<IPrefsUseCases> preferencesProvider) {
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static LoginCounterUseCases_Factory create(
      Provider<CurrentUserInfo> currentUserInfoProvider,
      Provider<IPrefsUseCases> preferencesProvider) {
    return new LoginCounterUseCases_Factory(currentUserInfoProvider, preferencesProvider);
  }

  /**
   * Constructs directly from values that are already resolved; no provider is consulted and no
   * null check is made.
   */
  public static LoginCounterUseCases newInstance(CurrentUserInfo currentUserInfo,
      IPrefsUseCases preferences) {
    return new LoginCounterUseCases(currentUserInfo, preferences);
  }

  @Override
  public LoginCounterUseCases get() {
    // On every call, current user info is resolved before preferences, in constructor parameter
    // order.
    return newInstance(currentUserInfoProvider.get(), preferencesProvider.get());
  }
}
