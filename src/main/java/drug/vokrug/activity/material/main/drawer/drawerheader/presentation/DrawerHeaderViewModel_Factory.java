package drug.vokrug.activity.material.main.drawer.drawerheader.presentation;

import drug.vokrug.billing.IBalanceUseCases;
import drug.vokrug.user.IUserNavigator;
import drug.vokrug.user.IUserUseCases;

public final class DrawerHeaderViewModel_Factory implements ad.c_2 {
  private final dn.a_2 userUseCasesProvider;

  private final dn.a_2 userNavigatorProvider;

  private final dn.a_2 balanceUseCasesProvider;

  public DrawerHeaderViewModel_Factory(dn.a_2 userUseCasesProvider,
      dn.a_2 userNavigatorProvider,
      dn.a_2 balanceUseCasesProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.userNavigatorProvider = userNavigatorProvider;
    this.balanceUseCasesProvider = balanceUseCasesProvider;
  }

  /**
   * Providers are read as user use cases, user navigator, balance use cases, matching the
   * DrawerHeaderViewModel constructor. A provider of the wrong type fails at its cast at runtime.
   */
  @Override
  public DrawerHeaderViewModel get() {
    return newInstance((IUserUseCases) userUseCasesProvider.get(), (IUserNavigator) userNavigatorProvider.get(), (IBalanceUseCases) balanceUseCasesProvider.get());
  }

  public static DrawerHeaderViewModel_Factory create(
      dn.a_2 userUseCasesProvider, dn.a_2 userNavigatorProvider,
      dn.a_2 balanceUseCasesProvider) {
    return new DrawerHeaderViewModel_Factory(userUseCasesProvider, userNavigatorProvider, balanceUseCasesProvider);
  }

  /**
   * Builds a new view model on every call, so no instance is shared between callers.
   */
  public static DrawerHeaderViewModel newInstance(IUserUseCases userUseCases,
      IUserNavigator userNavigator, IBalanceUseCases balanceUseCases) {
    return new DrawerHeaderViewModel(userUseCases, userNavigator, balanceUseCases);
  }
}
