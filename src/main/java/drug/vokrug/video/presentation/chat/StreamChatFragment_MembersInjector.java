package drug.vokrug.video.presentation.chat;

import dn.a_2;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;

/**
 * Injects StreamChatFragment. The view model goes through the base fragment injector first, then
 * the stream navigator is set.
 */
public final class StreamChatFragment_MembersInjector implements yc.b {
  private final a_2 viewModelProvider;

  private final a_2 streamNavigatorProvider;

  public StreamChatFragment_MembersInjector(a_2 viewModelProvider,
      a_2 streamNavigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.streamNavigatorProvider = streamNavigatorProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast turns a wrong instance type into a ClassCastException.
    injectMembers((StreamChatFragment) instance);
  }

  public void injectMembers(StreamChatFragment instance) {
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, (IStreamChatViewModel) viewModelProvider.get());
    injectStreamNavigator(instance, (IVideoStreamNavigator) streamNavigatorProvider.get());
  }

  public static yc.b create(
      a_2 viewModelProvider,
      a_2 streamNavigatorProvider) {
    return new StreamChatFragment_MembersInjector(viewModelProvider, streamNavigatorProvider);
  }

  /**
   * Assigns streamNavigator directly, so the field must not become private.
   */
  public static void injectStreamNavigator(StreamChatFragment instance,
      IVideoStreamNavigator streamNavigator) {
    instance.streamNavigator = streamNavigator;
  }
}
