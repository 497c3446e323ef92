/*
 * Injects an existing StreamChatFragment. The view model goes through
 * DaggerBaseFragment_MembersInjector, then the stream navigator is written to the fragment's own
 * field. Each injectMembers call reads both Providers once, in that order.
 */
package drug.vokrug.video.presentation.chat;

import javax.inject.Provider;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;

public final class StreamChatFragment_MembersInjector implements dagger.MembersInjector {
  private final Provider viewModelProvider;

  private final Provider streamNavigatorProvider;

  public StreamChatFragment_MembersInjector(Provider viewModelProvider,
      Provider streamNavigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.streamNavigatorProvider = streamNavigatorProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Bridge for the untyped dagger.MembersInjector interface; the cast fails for anything but a
    // StreamChatFragment.
    injectMembers((StreamChatFragment) instance);
  }

  public void injectMembers(StreamChatFragment instance) {
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, (IStreamChatViewModel) viewModelProvider.get());
    injectStreamNavigator(instance, (IVideoStreamNavigator) streamNavigatorProvider.get());
  }

  public static dagger.MembersInjector create(
      Provider viewModelProvider,
      Provider streamNavigatorProvider) {
    return new StreamChatFragment_MembersInjector(viewModelProvider, streamNavigatorProvider);
  }

  /**
   * Direct field write with no null check, so streamNavigator must not be private.
   */
  public static void injectStreamNavigator(StreamChatFragment instance,
      IVideoStreamNavigator streamNavigator) {
    instance.streamNavigator = streamNavigator;
  }
}
