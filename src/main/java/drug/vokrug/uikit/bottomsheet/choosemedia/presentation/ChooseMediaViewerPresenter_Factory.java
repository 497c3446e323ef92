/*
 * Creates a ChooseMediaViewerPresenter from an arguments Bundle and an IPermissionsNavigator.
 * get() reads each from its provider, and newInstance builds one from values the caller already
 * has.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation;

import android.os.Bundle;

import dagger.internal.Factory;
import drug.vokrug.permissions.IPermissionsNavigator;
import javax.inject.Provider;

public final class ChooseMediaViewerPresenter_Factory implements Factory<ChooseMediaViewerPresenter> {
  private final Provider<Bundle> argumentsProvider;

  private final Provider<IPermissionsNavigator> permissionsNavigatorProvider;

  public ChooseMediaViewerPresenter_Factory(Provider<Bundle> argumentsProvider,
      Provider<IPermissionsNavigator> permissionsNavigatorProvider) {
    this.argumentsProvider = argumentsProvider;
    this.permissionsNavigatorProvider = permissionsNavigatorProvider;
  }

  @Override
  public ChooseMediaViewerPresenter get() {
    // Providers are read in constructor order, Bundle then navigator. Each call returns a distinct
    // presenter, because no instance is kept here.
    return newInstance(argumentsProvider.get(), permissionsNavigatorProvider.get());
  }

  public static ChooseMediaViewerPresenter_Factory create(Provider<Bundle> argumentsProvider,
      Provider<IPermissionsNavigator> permissionsNavigatorProvider) {
    return new ChooseMediaViewerPresenter_Factory(argumentsProvider, permissionsNavigatorProvider);
  }

  public static ChooseMediaViewerPresenter newInstance(Bundle arguments,
      IPermissionsNavigator permissionsNavigator) {
    // Hands both values to the constructor as given, without null checks.
    return new ChooseMediaViewerPresenter(arguments, permissionsNavigator);
  }
}
