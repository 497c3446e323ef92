package drug.vokrug.screenshotlock;

import ad.c_2;

import dn.a_2;

/**
 * Depends on the IScreenshotLockUseCases interface rather than a concrete class.
 */
public final class ScreenshotLocker_Factory implements c_2<ScreenshotLocker> {
  private final a_2<IScreenshotLockUseCases> screenshotLockUseCasesProvider;

  public ScreenshotLocker_Factory(
      a_2<IScreenshotLockUseCases> screenshotLockUseCasesProvider) {
    this.screenshotLockUseCasesProvider = screenshotLockUseCasesProvider;
  }

  public static ScreenshotLocker_Factory create(
      a_2<IScreenshotLockUseCases> screenshotLockUseCasesProvider) {
    return new ScreenshotLocker_Factory(screenshotLockUseCasesProvider);
  }

  public static ScreenshotLocker newInstance(IScreenshotLockUseCases screenshotLockUseCases) {
    return new ScreenshotLocker(screenshotLockUseCases);
  }

  @Override
  public ScreenshotLocker get() {
    // The provider is resolved on each call, so a fresh ScreenshotLocker is built every time.
    return newInstance(screenshotLockUseCasesProvider.get());
  }
}
