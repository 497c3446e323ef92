/*
 * Supplies NotificationListRepository objects, which take no dependencies. Both get and
 * newNotificationListRepository construct a fresh repository on every call.
 */
package drug.vokrug.notificationlist.data;

import dagger.internal.Factory;

public final class NotificationListRepository_Factory implements Factory<NotificationListRepository> {
  @Override
  public NotificationListRepository get() {
    return provideInstance();
  }

  public static NotificationListRepository provideInstance() {
    return new NotificationListRepository();
  }

  public static NotificationListRepository_Factory create() {
    // A factory with no dependencies holds no state, so create hands every caller the one instance
    // kept in InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static NotificationListRepository newNotificationListRepository() {
    return new NotificationListRepository();
  }

  /**
   * The holder class is loaded on first use of create, and the JVM then initializes INSTANCE once,
   * thread-safely, without explicit locking.
   */
  private static final class InstanceHolder {
    private static final NotificationListRepository_Factory INSTANCE = new NotificationListRepository_Factory();
  }
}
