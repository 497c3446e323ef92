/*
 * Dagger factory for a SessionStatisticsRepositoryImpl that needs no dependencies; the factory
 * itself is a lazily created singleton, while get() still builds a new repository each time.
 */
package drug.vokrug.statistics.data;

import dagger.internal.Factory;

public final class SessionStatisticsRepositoryImpl_Factory implements Factory<SessionStatisticsRepositoryImpl> {
  @Override
  public SessionStatisticsRepositoryImpl get() {
    return newInstance();
  }

  public static SessionStatisticsRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SessionStatisticsRepositoryImpl newInstance() {
    return new SessionStatisticsRepositoryImpl();
  }

  /**
   * Holder idiom: the JVM initialises INSTANCE on the first create() call, thread-safely and
   * without locks.
   */
  private static final class InstanceHolder {
    private static final SessionStatisticsRepositoryImpl_Factory INSTANCE = new SessionStatisticsRepositoryImpl_Factory();
  }
}
