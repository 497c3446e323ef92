/*
 * Injects a VideoStreamPaidFragment. Its view model is set through
 * DaggerBaseFragment_MembersInjector, and its navigator through this class's own static setter.
 */
package drug.vokrug.video.presentation.paid;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class VideoStreamPaidFragment_MembersInjector implements MembersInjector {
  private final Provider<IVideoStreamPaidFragmentViewModel> viewModelProvider;

  private final Provider<IVideoStreamNavigator> navigatorProvider;

  public VideoStreamPaidFragment_MembersInjector(
      Provider<IVideoStreamPaidFragmentViewModel> viewModelProvider,
      Provider<IVideoStreamNavigator> navigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<VideoStreamPaidFragment> create(
      Provider<IVideoStreamPaidFragmentViewModel> viewModelProvider,
      Provider<IVideoStreamNavigator> navigatorProvider) {
    return new VideoStreamPaidFragment_MembersInjector(viewModelProvider, navigatorProvider);
  }

  public static void injectNavigator(VideoStreamPaidFragment instance,
      IVideoStreamNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Untyped entry point that casts its argument. Passing anything other than a
   * VideoStreamPaidFragment throws a ClassCastException before any field is set.
   */
  public void injectMembers(Object instance) {
    injectMembers((VideoStreamPaidFragment) instance);
  }

  /**
   * The view model is set before the navigator. If the view model provider throws, the navigator
   * stays unset.
   */
  public void injectMembers(VideoStreamPaidFragment instance) {
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }
}
