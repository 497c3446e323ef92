/*
 * Exposes NotificationsModule's ICrashConsumer as a Dagger Factory: get() passes the stored module
 * to the static getCrashConsumer, which asks the module and checks the result.
 */
package drug.vokrug.system.component.notification.notifications.dagger;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import drug.vokrug.notifications.push.domain.ICrashConsumer;

public final class NotificationsModule_GetCrashConsumerFactory implements Factory {
  private final NotificationsModule module;

  public NotificationsModule_GetCrashConsumerFactory(NotificationsModule module) {
    this.module = module;
  }

  public static NotificationsModule_GetCrashConsumerFactory create(NotificationsModule module) {
    return new NotificationsModule_GetCrashConsumerFactory(module);
  }

  public static ICrashConsumer getCrashConsumer(NotificationsModule instance) {
    ICrashConsumer crashConsumer = instance.getCrashConsumer();
    // A null consumer from the module fails here with NullPointerException, so get() never returns
    // null.
    Preconditions.checkNotNullFromProvides(crashConsumer);
    return crashConsumer;
  }

  @Override
  public ICrashConsumer get() {
    return getCrashConsumer(module);
  }
}
