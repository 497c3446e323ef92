/*
 * Constructs a ChooseMediaAlbumsPresenter from an IPermissionsNavigator alone. Unlike the other
 * presenter factories in this package, it takes no arguments Bundle.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation;

import dagger.internal.Factory;
import drug.vokrug.permissions.IPermissionsNavigator;
import javax.inject.Provider;

public final class ChooseMediaAlbumsPresenter_Factory implements Factory<ChooseMediaAlbumsPresenter> {
  private final Provider<IPermissionsNavigator> permissionsNavigatorProvider;

  public ChooseMediaAlbumsPresenter_Factory(
      Provider<IPermissionsNavigator> permissionsNavigatorProvider) {
    this.permissionsNavigatorProvider = permissionsNavigatorProvider;
  }

  @Override
  public ChooseMediaAlbumsPresenter get() {
    // Reads the navigator and builds a new presenter on every get(); nothing is cached.
    return newInstance(permissionsNavigatorProvider.get());
  }

  public static ChooseMediaAlbumsPresenter_Factory create(
      Provider<IPermissionsNavigator> permissionsNavigatorProvider) {
    return new ChooseMediaAlbumsPresenter_Factory(permissionsNavigatorProvider);
  }

  public static ChooseMediaAlbumsPresenter newInstance(
      IPermissionsNavigator permissionsNavigator) {
    // Direct construction path for callers holding a navigator; the value is not checked for null.
    return new ChooseMediaAlbumsPresenter(permissionsNavigator);
  }
}
