package drug.vokrug.activity.material.main.drawer.drawerheader.domain;

import drug.vokrug.user.IUserNavigator;
import drug.vokrug.user.IUserUseCases;

import ol.a_2;

import yc.c_2;

public final class DrawerHeaderInteractor_Factory implements c_2<DrawerHeaderInteractor> {
  private final a_2<IUserUseCases> userUseCasesProvider;

  private final a_2<IUserNavigator> userNavigatorProvider;

  public DrawerHeaderInteractor_Factory(a_2<IUserUseCases> userUseCasesProvider,
      a_2<IUserNavigator> userNavigatorProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.userNavigatorProvider = userNavigatorProvider;
  }

  @Override
  public DrawerHeaderInteractor get() {
    // Each get() pulls both dependencies from their providers afresh, so every call builds a new
    // interactor; any sharing must come from the providers themselves.
    return newInstance(userUseCasesProvider.get(), userNavigatorProvider.get());
  }

  public static DrawerHeaderInteractor_Factory create(a_2<IUserUseCases> userUseCasesProvider,
      a_2<IUserNavigator> userNavigatorProvider) {
    return new DrawerHeaderInteractor_Factory(userUseCasesProvider, userNavigatorProvider);
  }

  /**
   * Static so callers can build the interactor directly from ready dependencies, bypassing the
   * providers.
   */
  public static DrawerHeaderInteractor newInstance(IUserUseCases userUseCases,
      IUserNavigator userNavigator) {
    return new DrawerHeaderInteractor(userUseCases, userNavigator);
  }
}
