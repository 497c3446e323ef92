package drug.vokrug.video.presentation.navigation;

import ad.c_2;
import dn.a_2;

/**
 * Wraps a single provider. Each get() resolves it again and builds a new
 * OpenVideoStreamFromChatNavigatorImpl.
 */
public final class OpenVideoStreamFromChatNavigatorImpl_Factory implements c_2 {
  private final a_2 videoStreamNavigatorProvider;

  public OpenVideoStreamFromChatNavigatorImpl_Factory(
      a_2 videoStreamNavigatorProvider) {
    this.videoStreamNavigatorProvider = videoStreamNavigatorProvider;
  }

  @Override
  public OpenVideoStreamFromChatNavigatorImpl get() {
    // The cast fails at runtime if the provider yields anything other than
    // IOpenVideoStreamNavigator.
    return newInstance((IOpenVideoStreamNavigator) videoStreamNavigatorProvider.get());
  }

  public static OpenVideoStreamFromChatNavigatorImpl_Factory create(
      a_2 videoStreamNavigatorProvider) {
    return new OpenVideoStreamFromChatNavigatorImpl_Factory(videoStreamNavigatorProvider);
  }

  public static OpenVideoStreamFromChatNavigatorImpl newInstance(
      IOpenVideoStreamNavigator videoStreamNavigator) {
    return new OpenVideoStreamFromChatNavigatorImpl(videoStreamNavigator);
  }
}
