/*
 * Supplies OpenVideoStreamFromChatNavigatorImpl built around a single IOpenVideoStreamNavigator
 * taken from a provider. get resolves the provider on each call, and newInstance passes the result
 * to the constructor.
 */
package drug.vokrug.video.presentation.navigation;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OpenVideoStreamFromChatNavigatorImpl_Factory implements Factory {
  private final Provider videoStreamNavigatorProvider;

  public OpenVideoStreamFromChatNavigatorImpl_Factory(
      Provider videoStreamNavigatorProvider) {
    this.videoStreamNavigatorProvider = videoStreamNavigatorProvider;
  }

  @Override
  public OpenVideoStreamFromChatNavigatorImpl get() {
    // A new wrapper is built on every call. The wrapped navigator is whatever instance the
    // provider returns at that time.
    return newInstance((IOpenVideoStreamNavigator) videoStreamNavigatorProvider.get());
  }

  public static OpenVideoStreamFromChatNavigatorImpl_Factory create(
      Provider videoStreamNavigatorProvider) {
    return new OpenVideoStreamFromChatNavigatorImpl_Factory(videoStreamNavigatorProvider);
  }

  public static OpenVideoStreamFromChatNavigatorImpl newInstance(
      IOpenVideoStreamNavigator videoStreamNavigator) {
    return new OpenVideoStreamFromChatNavigatorImpl(videoStreamNavigator);
  }
}
