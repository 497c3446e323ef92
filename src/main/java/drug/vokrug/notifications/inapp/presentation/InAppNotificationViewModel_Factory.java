package drug.vokrug.notifications.inapp.presentation;

import ad.c_2;

import dn.a_2;

import drug.vokrug.dfm.IDynamicFeatureInstaller;
import drug.vokrug.games.IGamesUseCases;
import drug.vokrug.notifications.inapp.domain.IInAppNotificationsUseCases;
import drug.vokrug.notifications.inapp.presentation.delegates.BalanceDelegate;
import drug.vokrug.notifications.inapp.presentation.delegates.GameInstalledDelegate;

/**
 * Each get call builds a new InAppNotificationViewModel from five dependencies, fetched fresh from
 * their providers.
 */
public final class InAppNotificationViewModel_Factory implements c_2 {
  private final a_2 useCasesProvider;

  private final a_2 balanceDelegateProvider;

  private final a_2 gameInstalledDelegateProvider;

  private final a_2 gameUseCasesProvider;

  private final a_2 dynamicFeatureInstallerProvider;

  public InAppNotificationViewModel_Factory(a_2 useCasesProvider,
      a_2 balanceDelegateProvider,
      a_2 gameInstalledDelegateProvider,
      a_2 gameUseCasesProvider,
      a_2 dynamicFeatureInstallerProvider) {
    this.useCasesProvider = useCasesProvider;
    this.balanceDelegateProvider = balanceDelegateProvider;
    this.gameInstalledDelegateProvider = gameInstalledDelegateProvider;
    this.gameUseCasesProvider = gameUseCasesProvider;
    this.dynamicFeatureInstallerProvider = dynamicFeatureInstallerProvider;
  }

  @Override
  public InAppNotificationViewModel get() {
    // The casts follow newInstance's parameter order. All providers share one type, so passing
    // them in the wrong order to create compiles but fails here with a ClassCastException.
    return newInstance((IInAppNotificationsUseCases) useCasesProvider.get(),
        (BalanceDelegate) balanceDelegateProvider.get(),
        (GameInstalledDelegate) gameInstalledDelegateProvider.get(),
        (IGamesUseCases) gameUseCasesProvider.get(),
        (IDynamicFeatureInstaller) dynamicFeatureInstallerProvider.get());
  }

  public static InAppNotificationViewModel_Factory create(
      a_2 useCasesProvider,
      a_2 balanceDelegateProvider,
      a_2 gameInstalledDelegateProvider,
      a_2 gameUseCasesProvider,
      a_2 dynamicFeatureInstallerProvider) {
    return new InAppNotificationViewModel_Factory(useCasesProvider, balanceDelegateProvider, gameInstalledDelegateProvider, gameUseCasesProvider, dynamicFeatureInstallerProvider);
  }

  /**
   * This is static so the view model can be built from ready instances without any providers.
   */
  public static InAppNotificationViewModel newInstance(IInAppNotificationsUseCases useCases,
      BalanceDelegate balanceDelegate, GameInstalledDelegate gameInstalledDelegate,
      IGamesUseCases gamesUseCases, IDynamicFeatureInstaller dynamicFeatureInstaller) {
    return new InAppNotificationViewModel(useCases, balanceDelegate, gameInstalledDelegate, gamesUseCases, dynamicFeatureInstaller);
  }
}
