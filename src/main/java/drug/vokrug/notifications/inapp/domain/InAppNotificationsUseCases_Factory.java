package drug.vokrug.notifications.inapp.domain;

import dagger.internal.Factory;

import holders.SingletonHolder;

/**
 * create always returns the shared SingletonHolder.INSTANCE, while get still builds a new
 * InAppNotificationsUseCases on every call.
 */
public final class InAppNotificationsUseCases_Factory implements Factory {
  @Override
  public InAppNotificationsUseCases get() {
    return newInstance();
  }

  public static InAppNotificationsUseCases_Factory create() {
    return SingletonHolder.INSTANCE;
  }

  public static InAppNotificationsUseCases newInstance() {
    return new InAppNotificationsUseCases();
  }
}
