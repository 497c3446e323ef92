package drug.vokrug.system.component.notification.notifications.dagger;

import a.a_2;

import ad.c_2;

public final class NotificationsModule_GetChannelIdFactory implements c_2 {
  private final NotificationsModule module;

  public NotificationsModule_GetChannelIdFactory(NotificationsModule module) {
    this.module = module;
  }

  public static NotificationsModule_GetChannelIdFactory create(NotificationsModule module) {
    return new NotificationsModule_GetChannelIdFactory(module);
  }

  /**
   * The static form resolves the channel id from any module instance without building a factory.
   * The value passes through a_2.h first.
   */
  public static String getChannelId(NotificationsModule instance) {
    String channelId = instance.getChannelId();
    a_2.h(channelId);
    return channelId;
  }

  @Override
  public String get() {
    return getChannelId(module);
  }
}
