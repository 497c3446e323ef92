package drug.vokrug.system.component.notification.notifications.dagger;

import dagger.internal.Factory;

public final class NotificationsModule_GetLedColorFactory implements Factory {
  private final NotificationsModule module;

  public NotificationsModule_GetLedColorFactory(NotificationsModule module) {
    this.module = module;
  }

  public static NotificationsModule_GetLedColorFactory create(NotificationsModule module) {
    return new NotificationsModule_GetLedColorFactory(module);
  }

  /**
   * Unlike the other module factories here, this int result skips Preconditions.checkNotNullFromProvides. get() boxes it to
   * Integer.
   */
  public static int getLedColor(NotificationsModule instance) {
    return instance.getLedColor();
  }

  @Override
  public Integer get() {
    return getLedColor(module);
  }
}
