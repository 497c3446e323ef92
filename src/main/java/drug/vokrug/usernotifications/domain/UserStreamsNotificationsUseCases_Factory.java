package drug.vokrug.usernotifications.domain;

import dagger.internal.Factory;

import notificationholders.UserStreamsFactoryHolder;

public final class UserStreamsNotificationsUseCases_Factory implements Factory {
  @Override
  public UserStreamsNotificationsUseCases get() {
    return newInstance();
  }

  public static UserStreamsNotificationsUseCases_Factory create() {
    // Returns the shared holder instance rather than a new factory; the factory has no fields.
    return UserStreamsFactoryHolder.INSTANCE;
  }

  public static UserStreamsNotificationsUseCases newInstance() {
    return new UserStreamsNotificationsUseCases();
  }
}
