/*
 * Dagger factory for UserPostsNotificationsUseCases, which takes no dependencies. create() returns
 * one shared factory kept in a holder class, while every get() builds a new use-case object.
 */
package drug.vokrug.usernotifications.domain;

import dagger.internal.Factory;

public final class UserPostsNotificationsUseCases_Factory implements Factory {
  @Override
  public UserPostsNotificationsUseCases get() {
    return newInstance();
  }

  public static UserPostsNotificationsUseCases_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserPostsNotificationsUseCases newInstance() {
    return new UserPostsNotificationsUseCases();
  }

  private static final class InstanceHolder {
    private static final UserPostsNotificationsUseCases_Factory INSTANCE = new UserPostsNotificationsUseCases_Factory();
  }
}
