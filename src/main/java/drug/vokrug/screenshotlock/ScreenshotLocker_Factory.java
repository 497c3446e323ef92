/*
 * Builds ScreenshotLocker objects that depend on the IScreenshotLockUseCases interface rather than
 * a concrete class, so whichever implementation is bound to that interface gets passed in. get
 * reads the provider on every call and constructs a new locker through newInstance.
 */
package drug.vokrug.screenshotlock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenshotLocker_Factory implements Factory<ScreenshotLocker> {
  private final Provider<IScreenshotLockUseCases> screenshotLockUseCasesProvider;

  public ScreenshotLocker_Factory(
      Provider<IScreenshotLockUseCases> screenshotLockUseCasesProvider) {
    this.screenshotLockUseCasesProvider = screenshotLockUseCasesProvider;
  }

  public static ScreenshotLocker_Factory create(
      Provider<IScreenshotLockUseCases> screenshotLockUseCasesProvider) {
    return new ScreenshotLocker_Factory(screenshotLockUseCasesProvider);
  }

  /**
   * Lets a caller that already holds the use cases build a locker without a provider.
   */
  public static ScreenshotLocker newInstance(IScreenshotLockUseCases screenshotLockUseCases) {
    return new ScreenshotLocker(screenshotLockUseCases);
  }

  @Override
  public ScreenshotLocker get() {
    return newInstance(screenshotLockUseCasesProvider.get());
  }
}
