package drug.vokrug.notifications.inapp.domain;

import dagger.internal.Factory;

/**
 * create always returns the shared InstanceHolder.INSTANCE, while get still builds a new
 * InAppNotificationsUseCases on every call.
 */
public final class InAppNotificationsUseCases_Factory implements Factory {
  @Override
  public InAppNotificationsUseCases get() {
    return newInstance();
  }

  public static InAppNotificationsUseCases_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InAppNotificationsUseCases newInstance() {
    return new InAppNotificationsUseCases();
  }

  private static final class InstanceHolder {
    private static final InAppNotificationsUseCases_Factory INSTANCE = new InAppNotificationsUseCases_Factory();
  }
}
