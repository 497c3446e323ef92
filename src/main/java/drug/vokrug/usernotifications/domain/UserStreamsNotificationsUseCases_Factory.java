package drug.vokrug.usernotifications.domain;

import ad.c_2;

import notificationholders.UserStreamsFactoryHolder;

public final class UserStreamsNotificationsUseCases_Factory implements c_2 {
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
