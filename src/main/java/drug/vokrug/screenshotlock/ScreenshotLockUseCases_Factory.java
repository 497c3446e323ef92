/*
 * Builds ScreenshotLockUseCases from a provider of config use cases. The provider is only stored
 * at construction. get queries it on every call and passes the result to newInstance, so each call
 * yields a new object.
 */
package drug.vokrug.screenshotlock;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;

public final class ScreenshotLockUseCases_Factory implements Factory<ScreenshotLockUseCases> {
  private final Provider<IConfigUseCases> configUseCasesProvider;

  public ScreenshotLockUseCases_Factory(Provider<IConfigUseCases> configUseCasesProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
  }

  public static ScreenshotLockUseCases_Factory create(
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new ScreenshotLockUseCases_Factory(configUseCasesProvider);
  }

  public static ScreenshotLockUseCases newInstance(IConfigUseCases configUseCases) {
    return new ScreenshotLockUseCases(configUseCases);
  }

  @Override
  public ScreenshotLockUseCases get() {
    return newInstance(configUseCasesProvider.get());
  }
}
