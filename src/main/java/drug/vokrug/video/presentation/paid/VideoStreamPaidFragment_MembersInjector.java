package drug.vokrug.video.presentation.paid;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;

import fl.a_2;

import nc.b_2;

/**
 * Injects the paid fragment: the view model goes through the base fragment's injector, the
 * navigator through this class.
 */
public final class VideoStreamPaidFragment_MembersInjector implements b_2<VideoStreamPaidFragment> {
  private final a_2<IVideoStreamPaidFragmentViewModel> viewModelProvider;

  private final a_2<IVideoStreamNavigator> navigatorProvider;

  public VideoStreamPaidFragment_MembersInjector(
      a_2<IVideoStreamPaidFragmentViewModel> viewModelProvider,
      a_2<IVideoStreamNavigator> navigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static b_2<VideoStreamPaidFragment> create(
      a_2<IVideoStreamPaidFragmentViewModel> viewModelProvider,
      a_2<IVideoStreamNavigator> navigatorProvider) {
    return new VideoStreamPaidFragment_MembersInjector(viewModelProvider, navigatorProvider);
  }

  public static void injectNavigator(VideoStreamPaidFragment instance,
      IVideoStreamNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Untyped bridge; anything but a VideoStreamPaidFragment throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((VideoStreamPaidFragment) instance);
  }

  @Override
  public void injectMembers(VideoStreamPaidFragment instance) {
    // The view model field belongs to the base fragment, so it is set through that class's
    // injector and not by a local method.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }
}
