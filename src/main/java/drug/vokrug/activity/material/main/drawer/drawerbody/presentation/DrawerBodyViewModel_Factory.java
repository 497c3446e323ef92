/*
 * Creates DrawerBodyViewModel objects for Dagger from a single interactor provider. get() fetches
 * the interactor and passes it to the static newInstance, which calls the constructor.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.presentation;

import dagger.internal.Factory;

import drug.vokrug.activity.material.main.drawer.drawerbody.domain.DrawerBodyInteractor;

public final class DrawerBodyViewModel_Factory implements Factory {
  private final javax.inject.Provider interactorProvider;

  public DrawerBodyViewModel_Factory(javax.inject.Provider interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public DrawerBodyViewModel get() {
    // A new view model is built on every call, and the interactor provider decides whether its
    // value is shared.
    return newInstance((DrawerBodyInteractor) interactorProvider.get());
  }

  public static DrawerBodyViewModel_Factory create(
      javax.inject.Provider interactorProvider) {
    return new DrawerBodyViewModel_Factory(interactorProvider);
  }

  public static DrawerBodyViewModel newInstance(DrawerBodyInteractor interactor) {
    return new DrawerBodyViewModel(interactor);
  }
}
