/*
 * Builds a ChooseMediaAlbumPresenter from an arguments Bundle and an IPermissionsNavigator, each
 * drawn from its provider when get() is called. newInstance lets callers that already hold both
 * values build one directly.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation;

import android.os.Bundle;

import dagger.internal.Factory;
import drug.vokrug.permissions.IPermissionsNavigator;
import javax.inject.Provider;

public final class ChooseMediaAlbumPresenter_Factory implements Factory<ChooseMediaAlbumPresenter> {
  private final Provider<Bundle> argumentsProvider;

  private final Provider<IPermissionsNavigator> permissionsNavigatorProvider;

  public ChooseMediaAlbumPresenter_Factory(Provider<Bundle> argumentsProvider,
      Provider<IPermissionsNavigator> permissionsNavigatorProvider) {
    this.argumentsProvider = argumentsProvider;
    this.permissionsNavigatorProvider = permissionsNavigatorProvider;
  }

  @Override
  public ChooseMediaAlbumPresenter get() {
    // The Bundle is fetched before the navigator, in constructor order. A new presenter is created
    // on every call, with no caching in this factory.
    return newInstance(argumentsProvider.get(), permissionsNavigatorProvider.get());
  }

  public static ChooseMediaAlbumPresenter_Factory create(Provider<Bundle> argumentsProvider,
      Provider<IPermissionsNavigator> permissionsNavigatorProvider) {
    return new ChooseMediaAlbumPresenter_Factory(argumentsProvider, permissionsNavigatorProvider);
  }

  /**
   * Passes both values straight to the constructor; no null checks are made here.
   */
  public static ChooseMediaAlbumPresenter newInstance(Bundle arguments,
      IPermissionsNavigator permissionsNavigator) {
    return new ChooseMediaAlbumPresenter(arguments, permissionsNavigator);
  }
}
