package drug.vokrug.system.component.notification.notifications.dagger;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class NotificationsModule_GetChannelIdFactory implements Factory {
  private final NotificationsModule module;

  public NotificationsModule_GetChannelIdFactory(NotificationsModule module) {
    this.module = module;
  }

  public static NotificationsModule_GetChannelIdFactory create(NotificationsModule module) {
    return new NotificationsModule_GetChannelIdFactory(module);
  }

  /**
   * The static form resolves the channel id from any module instance without building a factory.
   * The value passes through Preconditions.checkNotNullFromProvides first.
   */
  public static String getChannelId(NotificationsModule instance) {
    String channelId = instance.getChannelId();
    Preconditions.checkNotNullFromProvides(channelId);
    return channelId;
  }

  @Override
  public String get() {
    return getChannelId(module);
  }
}
