/*
 * Builds NotificationsUseCasesImpl for Dagger from seven providers: a Context, localisation, crash
 * consumer, activity class, notification postfix string, notification interface and notification
 * id. create stores the providers, get() resolves every one and builds a new instance through
 * provideInstance, and newNotificationsUseCasesImpl takes values that are already resolved. No
 * instance is kept between calls.
 */
package drug.vokrug.notifications.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsUseCasesImpl_Factory implements Factory<NotificationsUseCasesImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ILocalisationProvider> localisationProvider;

  private final Provider<ICrashConsumer> crashConsumerProvider;

  /**
   * Supplies the value that newNotificationsUseCasesImpl names activityClass.
   */
  private final Provider<Class<?>> classProvider;

  /**
   * Supplies the value that newNotificationsUseCasesImpl names notificationPostfix.
   */
  private final Provider<String> stringProvider;

  private final Provider<NotificationInterface> notificationInterfaceProvider;

  /**
   * Supplies the value named notificationId, which newNotificationsUseCasesImpl takes as a
   * primitive int.
   */
  private final Provider<Integer> integerProvider;

  public NotificationsUseCasesImpl_Factory(Provider<Context> contextProvider, Provider<ILocalisationProvider> localisationProvider, Provider<ICrashConsumer> crashConsumerProvider, Provider<Class<?>> classProvider, Provider<String> stringProvider, Provider<NotificationInterface> notificationInterfaceProvider, Provider<Integer> integerProvider) {  
    this.contextProvider = contextProvider;
    this.localisationProvider = localisationProvider;
    this.crashConsumerProvider = crashConsumerProvider;
    this.classProvider = classProvider;
    this.stringProvider = stringProvider;
    this.notificationInterfaceProvider = notificationInterfaceProvider;
    this.integerProvider = integerProvider;
  }

  @Override
  public NotificationsUseCasesImpl get() {  
    // Delegates to the static path so that both entry points build the instance the same way.
    return provideInstance(contextProvider, localisationProvider, crashConsumerProvider, classProvider, stringProvider, notificationInterfaceProvider, integerProvider);
  }

  public static NotificationsUseCasesImpl provideInstance(Provider<Context> contextProvider, Provider<ILocalisationProvider> localisationProvider, Provider<ICrashConsumer> crashConsumerProvider, Provider<Class<?>> classProvider, Provider<String> stringProvider, Provider<NotificationInterface> notificationInterfaceProvider, Provider<Integer> integerProvider) {  
    // Resolves all seven providers at call time; the arguments must stay in the constructor's
    // order, the same order newNotificationsUseCasesImpl uses.
    return new NotificationsUseCasesImpl(contextProvider.get(), localisationProvider.get(), crashConsumerProvider.get(), classProvider.get(), stringProvider.get(), notificationInterfaceProvider.get(), integerProvider.get());
  }

  public static NotificationsUseCasesImpl_Factory create(Provider<Context> contextProvider, Provider<ILocalisationProvider> localisationProvider, Provider<ICrashConsumer> crashConsumerProvider, Provider<Class<?>> classProvider, Provider<String> stringProvider, Provider<NotificationInterface> notificationInterfaceProvider, Provider<Integer> integerProvider) {  
    return new NotificationsUseCasesImpl_Factory(contextProvider, localisationProvider, crashConsumerProvider, classProvider, stringProvider, notificationInterfaceProvider, integerProvider);
  }

  public static NotificationsUseCasesImpl newNotificationsUseCasesImpl(Context context, ILocalisationProvider localisationProvider, ICrashConsumer crashConsumer, Class<?> activityClass, String notificationPostfix, NotificationInterface notificationInterface, int notificationId) {  
    // Bypasses the providers, for callers that already hold every value.
    return new NotificationsUseCasesImpl(context, localisationProvider, crashConsumer, activityClass, notificationPostfix, notificationInterface, notificationId);
  }
}
