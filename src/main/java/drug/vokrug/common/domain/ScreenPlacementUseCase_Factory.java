/*
 * Provides ScreenPlacementUseCase to Dagger from an IAccountUseCases and a CurrentUserInfo. Each
 * is taken from its provider when get() runs and passed to the constructor, so each call returns a
 * new use case.
 */
package drug.vokrug.common.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.account.IAccountUseCases;
import drug.vokrug.objects.business.CurrentUserInfo;

public final class ScreenPlacementUseCase_Factory implements Factory<ScreenPlacementUseCase> {
  private final Provider<IAccountUseCases> accountUseCasesProvider;

  private final Provider<CurrentUserInfo> currentUserProvider;

  public ScreenPlacementUseCase_Factory(Provider<IAccountUseCases> accountUseCasesProvider,
      Provider<CurrentUserInfo> currentUserProvider) {
    this.accountUseCasesProvider = accountUseCasesProvider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public ScreenPlacementUseCase get() {
    // CurrentUserInfo is read when get() is called, so the use case captures whatever the provider
    // returns at that moment, not at factory creation.
    return newInstance(accountUseCasesProvider.get(), currentUserProvider.get());
  }

  public static ScreenPlacementUseCase_Factory create(
      Provider<IAccountUseCases> accountUseCasesProvider,
      Provider<CurrentUserInfo> currentUserProvider) {
    return new ScreenPlacementUseCase_Factory(accountUseCasesProvider, currentUserProvider);
  }

  public static ScreenPlacementUseCase newInstance(IAccountUseCases accountUseCases,
      CurrentUserInfo currentUser) {
    return new ScreenPlacementUseCase(accountUseCases, currentUser);
  }
}
