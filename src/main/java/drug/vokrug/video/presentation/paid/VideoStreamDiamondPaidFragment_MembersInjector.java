package drug.vokrug.video.presentation.paid;

import dagger.MembersInjector;
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;
import javax.inject.Provider;

/**
 * Injects the dependencies of a VideoStreamDiamondPaidFragment after it has been created.
 * injectMembers first sets the view model through the base fragment's injector and then sets the
 * fragment's navigator field. It takes both values fresh from their providers on each call.
 */
public final class VideoStreamDiamondPaidFragment_MembersInjector implements MembersInjector<VideoStreamDiamondPaidFragment> {
  private final Provider<IVideoStreamDiamondPaidFragmentViewModel> viewModelProvider;

  private final Provider<IVideoStreamNavigator> navigatorProvider;

  public VideoStreamDiamondPaidFragment_MembersInjector(
      Provider<IVideoStreamDiamondPaidFragmentViewModel> viewModelProvider,
      Provider<IVideoStreamNavigator> navigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<VideoStreamDiamondPaidFragment> create(
      Provider<IVideoStreamDiamondPaidFragmentViewModel> viewModelProvider,
      Provider<IVideoStreamNavigator> navigatorProvider) {
    return new VideoStreamDiamondPaidFragment_MembersInjector(viewModelProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(VideoStreamDiamondPaidFragment instance) {
    // The view model belongs to the DaggerBaseFragment superclass, so its injector sets it; this
    // runs before the navigator is assigned.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Writes the navigator field directly rather than through a setter, which requires the field to
   * be non-private and reachable from this package.
   */
  public static void injectNavigator(VideoStreamDiamondPaidFragment instance,
      IVideoStreamNavigator navigator) {
    instance.navigator = navigator;
  }
}
