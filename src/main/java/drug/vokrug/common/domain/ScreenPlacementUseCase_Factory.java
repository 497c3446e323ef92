package drug.vokrug.common.domain;

import ad.c_2;

import dn.a_2;

import drug.vokrug.account.IAccountUseCases;
import drug.vokrug.objects.business.CurrentUserInfo;

/**
 * Factory for ScreenPlacementUseCase from account use cases and the current user info.
 */
public final class ScreenPlacementUseCase_Factory implements c_2<ScreenPlacementUseCase> {
  private final a_2<IAccountUseCases> accountUseCasesProvider;

  private final a_2<CurrentUserInfo> currentUserProvider;

  public ScreenPlacementUseCase_Factory(a_2<IAccountUseCases> accountUseCasesProvider,
      a_2<CurrentUserInfo> currentUserProvider) {
    this.accountUseCasesProvider = accountUseCasesProvider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public ScreenPlacementUseCase get() {
    // CurrentUserInfo is taken when get() runs, not when the factory is created.
    return newInstance(accountUseCasesProvider.get(), currentUserProvider.get());
  }

  public static ScreenPlacementUseCase_Factory create(
      a_2<IAccountUseCases> accountUseCasesProvider,
      a_2<CurrentUserInfo> currentUserProvider) {
    return new ScreenPlacementUseCase_Factory(accountUseCasesProvider, currentUserProvider);
  }

  public static ScreenPlacementUseCase newInstance(IAccountUseCases accountUseCases,
      CurrentUserInfo currentUser) {
    return new ScreenPlacementUseCase(accountUseCases, currentUser);
  }
}
