/*
 * Supplies StreamListsRefreshUseCase, which takes no constructor arguments, through a single
 * shared factory.
 */
package drug.vokrug.video.domain;

import dagger.internal.Factory;

public final class StreamListsRefreshUseCase_Factory implements Factory<StreamListsRefreshUseCase> {
  @Override
  public StreamListsRefreshUseCase get() {
    // There is no caching: each get() constructs a new use case even though the factory itself is
    // shared.
    return newInstance();
  }

  public static StreamListsRefreshUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StreamListsRefreshUseCase newInstance() {
    return new StreamListsRefreshUseCase();
  }

  private static final class InstanceHolder {
    private static final StreamListsRefreshUseCase_Factory INSTANCE = new StreamListsRefreshUseCase_Factory();
  }
}
