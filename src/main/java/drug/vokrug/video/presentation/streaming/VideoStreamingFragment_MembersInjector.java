/*
 * Fills the injectable fields of a VideoStreamingFragment. The view model goes in through the
 * shared base-fragment injector, and the permissions navigator goes in through this class's own
 * static setter.
 */
package drug.vokrug.video.presentation.streaming;

import javax.inject.Provider;
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.permissions.IPermissionsNavigator;
import dagger.MembersInjector;

public final class VideoStreamingFragment_MembersInjector implements MembersInjector<VideoStreamingFragment> {
  private final Provider<IVideoStreamingViewModel> viewModelProvider;

  private final Provider<IPermissionsNavigator> permissionsNavigatorProvider;

  public VideoStreamingFragment_MembersInjector(
      Provider<IVideoStreamingViewModel> viewModelProvider,
      Provider<IPermissionsNavigator> permissionsNavigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.permissionsNavigatorProvider = permissionsNavigatorProvider;
  }

  /**
   * Resolves the view model provider before the navigator provider and sets both fields on every
   * call, overwriting whatever an earlier injection left there.
   */
  @Override
  public void injectMembers(VideoStreamingFragment instance) {
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectPermissionsNavigator(instance, permissionsNavigatorProvider.get());
  }

  public static MembersInjector<VideoStreamingFragment> create(
      Provider<IVideoStreamingViewModel> viewModelProvider,
      Provider<IPermissionsNavigator> permissionsNavigatorProvider) {
    return new VideoStreamingFragment_MembersInjector(viewModelProvider, permissionsNavigatorProvider);
  }

  /**
   * Writes the field directly, so permissionsNavigator must stay visible to this package; being
   * static, it can be called without holding a MembersInjector.
   */
  public static void injectPermissionsNavigator(VideoStreamingFragment instance,
      IPermissionsNavigator permissionsNavigator) {
    instance.permissionsNavigator = permissionsNavigator;
  }
}
