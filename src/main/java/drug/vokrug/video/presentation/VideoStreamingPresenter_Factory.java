/*
 * Builds VideoStreamingPresenter objects for Dagger from a provider of the argument Bundle and a
 * provider of the permissions navigator. get() resolves both providers on every call and hands the
 * results to the constructor, so each call yields a new presenter. The static create and
 * newVideoStreamingPresenter offer the same construction without an existing factory or without
 * providers.
 */
package drug.vokrug.video.presentation;

import android.os.Bundle;

import dagger.internal.Factory;

import drug.vokrug.permissions.IPermissionsNavigator;

import javax.inject.Provider;

public final class VideoStreamingPresenter_Factory implements Factory<VideoStreamingPresenter> {
  /**
   * Supplies the Bundle passed as the presenter's first constructor argument.
   */
  private final Provider<Bundle> argumentsProvider;

  private final Provider<IPermissionsNavigator> permissionsNavigatorProvider;

  public VideoStreamingPresenter_Factory(
      Provider<Bundle> argumentsProvider,
      Provider<IPermissionsNavigator> permissionsNavigatorProvider) {
    this.argumentsProvider = argumentsProvider;
    this.permissionsNavigatorProvider = permissionsNavigatorProvider;
  }

  @Override
  public VideoStreamingPresenter get() {
    return provideInstance(argumentsProvider, permissionsNavigatorProvider);
  }

  public static VideoStreamingPresenter provideInstance(
      Provider<Bundle> argumentsProvider,
      Provider<IPermissionsNavigator> permissionsNavigatorProvider) {
    // The arguments provider is queried before the navigator provider, following Java's
    // left-to-right argument evaluation.
    return new VideoStreamingPresenter(argumentsProvider.get(), permissionsNavigatorProvider.get());
  }

  public static VideoStreamingPresenter_Factory create(
      Provider<Bundle> argumentsProvider,
      Provider<IPermissionsNavigator> permissionsNavigatorProvider) {
    return new VideoStreamingPresenter_Factory(argumentsProvider, permissionsNavigatorProvider);
  }

  /**
   * Builds from values already resolved, bypassing both providers.
   */
  public static VideoStreamingPresenter newVideoStreamingPresenter(
      Bundle arguments, IPermissionsNavigator permissionsNavigator) {
    return new VideoStreamingPresenter(arguments, permissionsNavigator);
  }
}
