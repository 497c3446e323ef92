/*
 * Supplies StreamBlockedUseCaseImpl, which needs no dependencies, through one shared factory
 * instance.
 */
package drug.vokrug.video.domain;

import dagger.internal.Factory;

public final class StreamBlockedUseCaseImpl_Factory implements Factory<StreamBlockedUseCaseImpl> {
  @Override
  public StreamBlockedUseCaseImpl get() {
    return newInstance();
  }

  public static StreamBlockedUseCaseImpl_Factory create() {
    // InstanceHolder is initialized only on first use, so the single factory is created lazily and
    // once across threads.
    return InstanceHolder.INSTANCE;
  }

  public static StreamBlockedUseCaseImpl newInstance() {
    return new StreamBlockedUseCaseImpl();
  }

  private static final class InstanceHolder {
    private static final StreamBlockedUseCaseImpl_Factory INSTANCE = new StreamBlockedUseCaseImpl_Factory();
  }
}
