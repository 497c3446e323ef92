/*
 * Builds a ChooseMediaRootPresenter from an arguments Bundle and an IPermissionsNavigator. get()
 * draws both from providers, and newInstance accepts ready values for direct construction.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation;

import android.os.Bundle;

import dagger.internal.Factory;
import drug.vokrug.permissions.IPermissionsNavigator;
import javax.inject.Provider;

public final class ChooseMediaRootPresenter_Factory implements Factory<ChooseMediaRootPresenter> {
  private final Provider<Bundle> argumentsProvider;

  private final Provider<IPermissionsNavigator> permissionsNavigatorProvider;

  public ChooseMediaRootPresenter_Factory(Provider<Bundle> argumentsProvider,
      Provider<IPermissionsNavigator> permissionsNavigatorProvider) {
    this.argumentsProvider = argumentsProvider;
    this.permissionsNavigatorProvider = permissionsNavigatorProvider;
  }

  @Override
  public ChooseMediaRootPresenter get() {
    // The Bundle is read first, then the navigator. A new presenter results from every call, since
    // the factory stores only the providers.
    return newInstance(argumentsProvider.get(), permissionsNavigatorProvider.get());
  }

  public static ChooseMediaRootPresenter_Factory create(Provider<Bundle> argumentsProvider,
      Provider<IPermissionsNavigator> permissionsNavigatorProvider) {
    return new ChooseMediaRootPresenter_Factory(argumentsProvider, permissionsNavigatorProvider);
  }

  public static ChooseMediaRootPresenter newInstance(Bundle arguments,
      IPermissionsNavigator permissionsNavigator) {
    // Forwards both values to the constructor with no null checking.
    return new ChooseMediaRootPresenter(arguments, permissionsNavigator);
  }
}
