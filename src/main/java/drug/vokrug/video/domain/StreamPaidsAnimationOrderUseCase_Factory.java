/*
 * Supplies StreamPaidsAnimationOrderUseCase, which needs no dependencies, through one lazily
 * created shared factory.
 */
package drug.vokrug.video.domain;

import dagger.internal.Factory;

public final class StreamPaidsAnimationOrderUseCase_Factory implements Factory<StreamPaidsAnimationOrderUseCase> {
  @Override
  public StreamPaidsAnimationOrderUseCase get() {
    return newInstance();
  }

  public static StreamPaidsAnimationOrderUseCase_Factory create() {
    // Every call to create() returns the same factory object held by InstanceHolder, yet get()
    // still builds a new use case each time.
    return InstanceHolder.INSTANCE;
  }

  public static StreamPaidsAnimationOrderUseCase newInstance() {
    return new StreamPaidsAnimationOrderUseCase();
  }

  private static final class InstanceHolder {
    private static final StreamPaidsAnimationOrderUseCase_Factory INSTANCE = new StreamPaidsAnimationOrderUseCase_Factory();
  }
}
