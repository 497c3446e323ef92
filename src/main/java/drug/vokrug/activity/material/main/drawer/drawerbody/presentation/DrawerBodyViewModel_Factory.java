package drug.vokrug.activity.material.main.drawer.drawerbody.presentation;

import ad.c_2;

import drug.vokrug.activity.material.main.drawer.drawerbody.domain.DrawerBodyInteractor;

public final class DrawerBodyViewModel_Factory implements c_2 {
  private final dn.a_2 interactorProvider;

  public DrawerBodyViewModel_Factory(dn.a_2 interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  /**
   * Every get() builds a new DrawerBodyViewModel from a freshly resolved interactor. Nothing is
   * cached here.
   */
  @Override
  public DrawerBodyViewModel get() {
    return newInstance((DrawerBodyInteractor) interactorProvider.get());
  }

  public static DrawerBodyViewModel_Factory create(
      dn.a_2 interactorProvider) {
    return new DrawerBodyViewModel_Factory(interactorProvider);
  }

  public static DrawerBodyViewModel newInstance(DrawerBodyInteractor interactor) {
    return new DrawerBodyViewModel(interactor);
  }
}
