/*
 * Supplies StreamListPromoBannerStatUseCase, which takes no dependencies. One shared factory
 * serves all requests, yet get builds a new use case on every call.
 */
package drug.vokrug.video.domain.promobanner;

import dagger.internal.Factory;

public final class StreamListPromoBannerStatUseCase_Factory implements Factory<StreamListPromoBannerStatUseCase> {
  @Override
  public StreamListPromoBannerStatUseCase get() {
    return newInstance();
  }

  public static StreamListPromoBannerStatUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StreamListPromoBannerStatUseCase newInstance() {
    return new StreamListPromoBannerStatUseCase();
  }

  /**
   * This holder class delays creating the single factory until create first touches it.
   */
  private static final class InstanceHolder {
    private static final StreamListPromoBannerStatUseCase_Factory INSTANCE = new StreamListPromoBannerStatUseCase_Factory();
  }
}
