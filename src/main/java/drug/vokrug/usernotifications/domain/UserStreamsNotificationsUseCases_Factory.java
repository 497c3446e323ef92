/*
 * Dagger factory for UserStreamsNotificationsUseCases, which has no dependencies. create() hands
 * back the single factory from the lazily loaded holder class, and every get() returns a fresh
 * instance.
 */
package drug.vokrug.usernotifications.domain;

import dagger.internal.Factory;

public final class UserStreamsNotificationsUseCases_Factory implements Factory {
  @Override
  public UserStreamsNotificationsUseCases get() {
    return newInstance();
  }

  public static UserStreamsNotificationsUseCases_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserStreamsNotificationsUseCases newInstance() {
    return new UserStreamsNotificationsUseCases();
  }

  private static final class InstanceHolder {
    private static final UserStreamsNotificationsUseCases_Factory INSTANCE = new UserStreamsNotificationsUseCases_Factory();
  }
}
