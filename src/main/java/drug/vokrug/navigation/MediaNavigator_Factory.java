/*
 * Builds MediaNavigator from a common navigator and a camera navigator. Both providers are
 * resolved only in get() and passed to newInstance() in constructor order.
 */
package drug.vokrug.navigation;

import dagger.internal.Factory;

import com.lannetia.camera.ICameraNavigator;

import javax.inject.Provider;

import drug.vokrug.ICommonNavigator;

public final class MediaNavigator_Factory implements Factory<MediaNavigator> {

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  /**
   * Camera navigator type from com.lannetia.camera, passed second.
   */
  private final Provider<ICameraNavigator> cameraNavigatorProvider;

  public MediaNavigator_Factory(Provider<ICommonNavigator> commonNavigatorProvider, Provider<ICameraNavigator> cameraNavigatorProvider) {
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.cameraNavigatorProvider = cameraNavigatorProvider;
  }

  /**
   * Every call resolves both providers again and yields a new MediaNavigator.
   */
  @Override
  public MediaNavigator get() {
    return newInstance(
        commonNavigatorProvider.get(), 
        cameraNavigatorProvider.get());
  }

  public static MediaNavigator_Factory create(Provider<ICommonNavigator> commonNavigatorProvider, Provider<ICameraNavigator> cameraNavigatorProvider) {    return new MediaNavigator_Factory(commonNavigatorProvider, cameraNavigatorProvider);
  }

  /** Proxies {@link MediaNavigator#MediaNavigator(ICommonNavigator,ICameraNavigator)}. */
  public static MediaNavigator newInstance(ICommonNavigator commonNavigator, ICameraNavigator cameraNavigator) {
    // ICommonNavigator is the same dependency UpdateNotifierNavigator_Factory takes, here paired
    // with the camera navigator.
    return new MediaNavigator(commonNavigator, cameraNavigator);
  }
}
