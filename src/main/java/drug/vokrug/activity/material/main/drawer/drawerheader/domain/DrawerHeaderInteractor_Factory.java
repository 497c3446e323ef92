/*
 * Builds DrawerHeaderInteractor instances for Dagger. The factory holds providers for the user use
 * cases and the user navigator. Each get() reads one value from each provider and passes both to
 * newInstance, which calls the interactor's constructor.
 */
package drug.vokrug.activity.material.main.drawer.drawerheader.domain;

import drug.vokrug.user.IUserNavigator;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DrawerHeaderInteractor_Factory implements Factory<DrawerHeaderInteractor> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IUserNavigator> userNavigatorProvider;

  public DrawerHeaderInteractor_Factory(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IUserNavigator> userNavigatorProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.userNavigatorProvider = userNavigatorProvider;
  }

  @Override
  public DrawerHeaderInteractor get() {
    // Both providers are read on every call, not when the factory is built, so each get()
    // constructs a new interactor. Whether the two dependencies are shared between interactors
    // depends on the providers passed to create.
    return newInstance(userUseCasesProvider.get(), userNavigatorProvider.get());
  }

  public static DrawerHeaderInteractor_Factory create(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IUserNavigator> userNavigatorProvider) {
    return new DrawerHeaderInteractor_Factory(userUseCasesProvider, userNavigatorProvider);
  }

  /**
   * Static entry point for building an interactor from values already at hand, with no factory
   * instance needed.
   */
  public static DrawerHeaderInteractor newInstance(IUserUseCases userUseCases,
      IUserNavigator userNavigator) {
    return new DrawerHeaderInteractor(userUseCases, userNavigator);
  }
}
