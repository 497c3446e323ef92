/*
 * Fills the injectable fields of the paid text-to-speech fragment. It sets the view model through
 * the shared base-fragment injector, then sets the stream navigator field directly. Both values
 * are fetched from their providers each time injectMembers runs.
 */
package drug.vokrug.video.presentation.paid;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;

public final class VideoStreamTtsPaidFragment_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider viewModelProvider;

  private final javax.inject.Provider videoStreamNavigatorProvider;

  public VideoStreamTtsPaidFragment_MembersInjector(
      javax.inject.Provider viewModelProvider,
      javax.inject.Provider videoStreamNavigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.videoStreamNavigatorProvider = videoStreamNavigatorProvider;
  }

  public static dagger.MembersInjector create(
      javax.inject.Provider viewModelProvider,
      javax.inject.Provider videoStreamNavigatorProvider) {
    return new VideoStreamTtsPaidFragment_MembersInjector(viewModelProvider, videoStreamNavigatorProvider);
  }

  public void injectMembers(Object instance) {
    // Casts the untyped instance to the fragment type, so passing any other type throws a
    // ClassCastException.
    injectMembers((VideoStreamTtsPaidFragment) instance);
  }

  public void injectMembers(VideoStreamTtsPaidFragment instance) {
    // The view model is injected first, through the base fragment's own injector, because that
    // field belongs to the base class.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, (IVideoStreamTtsPaidFragmentViewModel) viewModelProvider.get());
    injectVideoStreamNavigator(instance, (IVideoStreamNavigator) videoStreamNavigatorProvider.get());
  }

  /**
   * Static, so callers can set the navigator alone. It assigns the field directly, so the field
   * must be visible from this package.
   */
  public static void injectVideoStreamNavigator(VideoStreamTtsPaidFragment instance,
      IVideoStreamNavigator videoStreamNavigator) {
    instance.videoStreamNavigator = videoStreamNavigator;
  }
}
