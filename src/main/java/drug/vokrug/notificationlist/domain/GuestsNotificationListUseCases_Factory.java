/*
 * Supplies GuestsNotificationListUseCases, which has no constructor dependencies. Each get or
 * newGuestsNotificationListUseCases call yields a separate instance.
 */
package drug.vokrug.notificationlist.domain;

import dagger.internal.Factory;

public final class GuestsNotificationListUseCases_Factory implements Factory<GuestsNotificationListUseCases> {
  @Override
  public GuestsNotificationListUseCases get() {
    return provideInstance();
  }

  public static GuestsNotificationListUseCases provideInstance() {
    return new GuestsNotificationListUseCases();
  }

  public static GuestsNotificationListUseCases_Factory create() {
    // The factory carries no providers, so one shared copy from InstanceHolder serves every caller
    // of create.
    return InstanceHolder.INSTANCE;
  }

  public static GuestsNotificationListUseCases newGuestsNotificationListUseCases() {
    return new GuestsNotificationListUseCases();
  }

  /**
   * INSTANCE is created lazily and exactly once, when create first references this nested class,
   * and the JVM's class initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final GuestsNotificationListUseCases_Factory INSTANCE = new GuestsNotificationListUseCases_Factory();
  }
}
