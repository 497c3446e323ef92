/*
 * Supplies the crash consumer from NotificationsModule to the dependency graph. Each get calls the
 * module's getCrushConsumer and rejects a null result.
 */
package drug.vokrug.system.component.notification.notifications.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.notifications.domain.ICrashConsumer;

public final class NotificationsModule_GetCrushConsumerFactory implements Factory<ICrashConsumer> {
  private final NotificationsModule module;

  public NotificationsModule_GetCrushConsumerFactory(NotificationsModule module) {
    this.module = module;
  }

  @Override
  public ICrashConsumer get() {
    return provideInstance(module);
  }

  /**
   * Static, so code that holds only a module can obtain the value without creating a factory
   * instance.
   */
  public static ICrashConsumer provideInstance(NotificationsModule module) {
    return proxyGetCrushConsumer(module);
  }

  public static NotificationsModule_GetCrushConsumerFactory create(NotificationsModule module) {
    return new NotificationsModule_GetCrushConsumerFactory(module);
  }

  /**
   * A null from the module throws a NullPointerException carrying the given message instead of
   * being returned.
   */
  public static ICrashConsumer proxyGetCrushConsumer(NotificationsModule instance) {
    return Preconditions.checkNotNull(
        instance.getCrushConsumer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
