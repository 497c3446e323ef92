/*
 * Builds a new InAppNotificationViewModel on each get call from five dependencies: the in-app
 * notification use cases, a BalanceDelegate, a GameInstalledDelegate, the games use cases and the
 * dynamic feature installer. get resolves each provider in argument order and passes the results
 * to newInstance, which also builds the view model directly from values the caller already has.
 */
package drug.vokrug.notifications.inapp.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.dfm.IDynamicFeatureInstaller;
import drug.vokrug.games.IGamesUseCases;
import drug.vokrug.notifications.inapp.domain.IInAppNotificationsUseCases;
import drug.vokrug.notifications.inapp.presentation.delegates.BalanceDelegate;
import drug.vokrug.notifications.inapp.presentation.delegates.GameInstalledDelegate;

public final class InAppNotificationViewModel_Factory implements Factory {
  /**
   * Each field holds a raw Provider, whose element type is known only from the cast applied in
   * get.
   */
  private final Provider useCasesProvider;

  private final Provider balanceDelegateProvider;

  private final Provider gameInstalledDelegateProvider;

  private final Provider gameUseCasesProvider;

  private final Provider dynamicFeatureInstallerProvider;

  public InAppNotificationViewModel_Factory(Provider useCasesProvider,
      Provider balanceDelegateProvider,
      Provider gameInstalledDelegateProvider,
      Provider gameUseCasesProvider,
      Provider dynamicFeatureInstallerProvider) {
    this.useCasesProvider = useCasesProvider;
    this.balanceDelegateProvider = balanceDelegateProvider;
    this.gameInstalledDelegateProvider = gameInstalledDelegateProvider;
    this.gameUseCasesProvider = gameUseCasesProvider;
    this.dynamicFeatureInstallerProvider = dynamicFeatureInstallerProvider;
  }

  @Override
  public InAppNotificationViewModel get() {
    // The providers are called in this order every time, so any provider that creates objects does
    // so once per get call; a provider returning the wrong type fails at its cast with
    // ClassCastException.
    return newInstance((IInAppNotificationsUseCases) useCasesProvider.get(),
        (BalanceDelegate) balanceDelegateProvider.get(),
        (GameInstalledDelegate) gameInstalledDelegateProvider.get(),
        (IGamesUseCases) gameUseCasesProvider.get(),
        (IDynamicFeatureInstaller) dynamicFeatureInstallerProvider.get());
  }

  public static InAppNotificationViewModel_Factory create(
      Provider useCasesProvider,
      Provider balanceDelegateProvider,
      Provider gameInstalledDelegateProvider,
      Provider gameUseCasesProvider,
      Provider dynamicFeatureInstallerProvider) {
    return new InAppNotificationViewModel_Factory(useCasesProvider, balanceDelegateProvider, gameInstalledDelegateProvider, gameUseCasesProvider, dynamicFeatureInstallerProvider);
  }

  /**
   * The parameter order here must match both the constructor call below and the order in which get
   * supplies the values.
   */
  public static InAppNotificationViewModel newInstance(IInAppNotificationsUseCases useCases,
      BalanceDelegate balanceDelegate, GameInstalledDelegate gameInstalledDelegate,
      IGamesUseCases gamesUseCases, IDynamicFeatureInstaller dynamicFeatureInstaller) {
    return new InAppNotificationViewModel(useCases, balanceDelegate, gameInstalledDelegate, gamesUseCases, dynamicFeatureInstaller);
  }
}
