/*
 * Fills a VideoStreamViewingFragment with its view model, through DaggerBaseFragment's injector,
 * and with an IScreenshotLocker. Each injectMembers call reads both providers once.
 * injectScreenshotLocker writes the fragment's field directly, so that field must stay visible
 * within this package.
 */
package drug.vokrug.video.presentation;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.screenshotlock.IScreenshotLocker;
import javax.inject.Provider;
import dagger.MembersInjector;

public final class VideoStreamViewingFragment_MembersInjector implements MembersInjector<VideoStreamViewingFragment> {
  private final Provider<IVideoStreamViewingViewModel> viewModelProvider;

  private final Provider<IScreenshotLocker> screenshotLockerProvider;

  public VideoStreamViewingFragment_MembersInjector(
      Provider<IVideoStreamViewingViewModel> viewModelProvider,
      Provider<IScreenshotLocker> screenshotLockerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.screenshotLockerProvider = screenshotLockerProvider;
  }

  public static MembersInjector<VideoStreamViewingFragment> create(
      Provider<IVideoStreamViewingViewModel> viewModelProvider,
      Provider<IScreenshotLocker> screenshotLockerProvider) {
    return new VideoStreamViewingFragment_MembersInjector(viewModelProvider, screenshotLockerProvider);
  }

  /**
   * Sets the base view model before the screenshot locker, the same base-first order the other
   * fragment injectors here use. Neither value is checked for null.
   */
  @Override
  public void injectMembers(VideoStreamViewingFragment instance) {
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectScreenshotLocker(instance, screenshotLockerProvider.get());
  }

  public static void injectScreenshotLocker(VideoStreamViewingFragment instance,
      IScreenshotLocker screenshotLocker) {
    instance.screenshotLocker = screenshotLocker;
  }
}
