/*
 * Builds VideoStreamModerNavigatorImpl objects for Dagger from a bottom-sheets factory provider
 * and a weak-dialogs navigator provider. get resolves both and passes them to newInstance, which
 * calls the constructor, so every get returns a new navigator.
 */
package drug.vokrug.video;

import drug.vokrug.video.presentation.bottomsheets.StreamBottomSheetsFactory;
import drug.vokrug.video.presentation.navigation.IVideoStreamWeakDialogsNavigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VideoStreamModerNavigatorImpl_Factory implements Factory {
  private final Provider streamBottomSheetsFactoryProvider;

  private final Provider weakDialogsNavigatorProvider;

  public VideoStreamModerNavigatorImpl_Factory(Provider streamBottomSheetsFactoryProvider,
      Provider weakDialogsNavigatorProvider) {
    this.streamBottomSheetsFactoryProvider = streamBottomSheetsFactoryProvider;
    this.weakDialogsNavigatorProvider = weakDialogsNavigatorProvider;
  }

  @Override
  public VideoStreamModerNavigatorImpl get() {
    // Resolves the bottom-sheets factory before the weak-dialogs navigator, matching the
    // constructor's argument order.
    return newInstance((StreamBottomSheetsFactory) streamBottomSheetsFactoryProvider.get(), (IVideoStreamWeakDialogsNavigator) weakDialogsNavigatorProvider.get());
  }

  public static VideoStreamModerNavigatorImpl_Factory create(
      Provider streamBottomSheetsFactoryProvider, Provider weakDialogsNavigatorProvider) {
    return new VideoStreamModerNavigatorImpl_Factory(streamBottomSheetsFactoryProvider, weakDialogsNavigatorProvider);
  }

  /**
   * Builds directly from already-resolved objects, for callers that hold them without providers.
   */
  public static VideoStreamModerNavigatorImpl newInstance(
      StreamBottomSheetsFactory streamBottomSheetsFactory,
      IVideoStreamWeakDialogsNavigator weakDialogsNavigator) {
    return new VideoStreamModerNavigatorImpl(streamBottomSheetsFactory, weakDialogsNavigator);
  }
}
