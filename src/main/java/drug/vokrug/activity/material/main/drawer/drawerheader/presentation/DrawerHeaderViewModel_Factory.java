/*
 * Creates DrawerHeaderViewModel instances for Dagger from three providers: user use cases, the
 * user navigator and balance use cases. get() fetches one value from each provider in that order
 * and casts it. It then passes all three values to newInstance, which forwards them unchanged to
 * the constructor.
 */
package drug.vokrug.activity.material.main.drawer.drawerheader.presentation;

import drug.vokrug.billing.IBalanceUseCases;
import drug.vokrug.user.IUserNavigator;
import drug.vokrug.user.IUserUseCases;

public final class DrawerHeaderViewModel_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider userUseCasesProvider;

  private final javax.inject.Provider userNavigatorProvider;

  private final javax.inject.Provider balanceUseCasesProvider;

  public DrawerHeaderViewModel_Factory(javax.inject.Provider userUseCasesProvider,
      javax.inject.Provider userNavigatorProvider,
      javax.inject.Provider balanceUseCasesProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.userNavigatorProvider = userNavigatorProvider;
    this.balanceUseCasesProvider = balanceUseCasesProvider;
  }

  @Override
  public DrawerHeaderViewModel get() {
    // Every get() resolves all three providers again and returns a new view model. A mismatched
    // provider type surfaces here as ClassCastException.
    return newInstance((IUserUseCases) userUseCasesProvider.get(), (IUserNavigator) userNavigatorProvider.get(), (IBalanceUseCases) balanceUseCasesProvider.get());
  }

  public static DrawerHeaderViewModel_Factory create(
      javax.inject.Provider userUseCasesProvider, javax.inject.Provider userNavigatorProvider,
      javax.inject.Provider balanceUseCasesProvider) {
    return new DrawerHeaderViewModel_Factory(userUseCasesProvider, userNavigatorProvider, balanceUseCasesProvider);
  }

  /**
   * Callers can use this directly when the three dependencies are already built, without going
   * through providers.
   */
  public static DrawerHeaderViewModel newInstance(IUserUseCases userUseCases,
      IUserNavigator userNavigator, IBalanceUseCases balanceUseCases) {
    return new DrawerHeaderViewModel(userUseCases, userNavigator, balanceUseCases);
  }
}
