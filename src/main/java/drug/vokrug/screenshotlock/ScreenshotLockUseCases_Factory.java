package drug.vokrug.screenshotlock;

import ad.c_2;

import dn.a_2;

import drug.vokrug.config.IConfigUseCases;

/**
 * Builds a new ScreenshotLockUseCases on every get call.
 */
public final class ScreenshotLockUseCases_Factory implements c_2<ScreenshotLockUseCases> {
  private final a_2<IConfigUseCases> configUseCasesProvider;

  public ScreenshotLockUseCases_Factory(a_2<IConfigUseCases> configUseCasesProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
  }

  public static ScreenshotLockUseCases_Factory create(
      a_2<IConfigUseCases> configUseCasesProvider) {
    return new ScreenshotLockUseCases_Factory(configUseCasesProvider);
  }

  public static ScreenshotLockUseCases newInstance(IConfigUseCases configUseCases) {
    return new ScreenshotLockUseCases(configUseCases);
  }

  @Override
  public ScreenshotLockUseCases get() {
    // The config provider is resolved again on each call rather than being captured once.
    return newInstance(configUseCasesProvider.get());
  }
}
