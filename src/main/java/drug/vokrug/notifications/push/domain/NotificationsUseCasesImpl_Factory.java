/*
 * Builds `NotificationsUseCasesImpl` for Dagger from nine injected providers: `create` wraps the
 * providers in a factory, and each `get()` reads every provider once and passes the values to
 * `newInstance`. No instance is cached, so every `get()` call yields a new
 * `NotificationsUseCasesImpl`, and scoping is left to whoever holds the factory. The argument
 * order is fixed by the `NotificationsUseCasesImpl` constructor. This matters most for the two
 * `Class<?>` providers, which the compiler cannot tell apart.
 */
package drug.vokrug.notifications.push.domain;

import android.content.Context;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.notifications.INotificationStatsUseCase;

public final class NotificationsUseCasesImpl_Factory implements dagger.internal.Factory<NotificationsUseCasesImpl> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<ILocalisationProvider> localisationProvider;

  private final javax.inject.Provider<ICrashConsumer> crashConsumerProvider;

  /**
   * Has the same type as `activityReceiverClazzProvider`, so a swap between the two would still
   * compile; only the position of the constructor parameters keeps them apart.
   */
  private final javax.inject.Provider<Class<?>> actionsReceiverClazzProvider;

  private final javax.inject.Provider<Class<?>> activityReceiverClazzProvider;

  private final javax.inject.Provider<String> channelIdProvider;

  /**
   * Boxed here but passed as a primitive `int` to `newInstance`, so a provider that returns null
   * makes `get()` throw `NullPointerException` when it unboxes.
   */
  private final javax.inject.Provider<Integer> ledColorProvider;

  private final javax.inject.Provider<IRichTextInteractor> richTextInteractorProvider;

  private final javax.inject.Provider<INotificationStatsUseCase> notificationStatsUseCaseProvider;

  public NotificationsUseCasesImpl_Factory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ILocalisationProvider> localisationProvider,
      javax.inject.Provider<ICrashConsumer> crashConsumerProvider,
      javax.inject.Provider<Class<?>> actionsReceiverClazzProvider,
      javax.inject.Provider<Class<?>> activityReceiverClazzProvider,
      javax.inject.Provider<String> channelIdProvider, javax.inject.Provider<Integer> ledColorProvider,
      javax.inject.Provider<IRichTextInteractor> richTextInteractorProvider,
      javax.inject.Provider<INotificationStatsUseCase> notificationStatsUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.localisationProvider = localisationProvider;
    this.crashConsumerProvider = crashConsumerProvider;
    this.actionsReceiverClazzProvider = actionsReceiverClazzProvider;
    this.activityReceiverClazzProvider = activityReceiverClazzProvider;
    this.channelIdProvider = channelIdProvider;
    this.ledColorProvider = ledColorProvider;
    this.richTextInteractorProvider = richTextInteractorProvider;
    this.notificationStatsUseCaseProvider = notificationStatsUseCaseProvider;
  }

  @Override
  public NotificationsUseCasesImpl get() {
    // Reads each provider on every call, so a provider that is not scoped also hands out fresh
    // dependencies for each new instance. The order of the arguments must match the parameter
    // order of `newInstance`.
    return newInstance(contextProvider.get(), localisationProvider.get(), crashConsumerProvider.get(), actionsReceiverClazzProvider.get(), activityReceiverClazzProvider.get(), channelIdProvider.get(), ledColorProvider.get(), richTextInteractorProvider.get(), notificationStatsUseCaseProvider.get());
  }

  /**
   * Static entry point that generated components use in place of the constructor. It only stores
   * the providers and calls none of them.
   */
  public static NotificationsUseCasesImpl_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ILocalisationProvider> localisationProvider,
      javax.inject.Provider<ICrashConsumer> crashConsumerProvider,
      javax.inject.Provider<Class<?>> actionsReceiverClazzProvider,
      javax.inject.Provider<Class<?>> activityReceiverClazzProvider,
      javax.inject.Provider<String> channelIdProvider, javax.inject.Provider<Integer> ledColorProvider,
      javax.inject.Provider<IRichTextInteractor> richTextInteractorProvider,
      javax.inject.Provider<INotificationStatsUseCase> notificationStatsUseCaseProvider) {
    return new NotificationsUseCasesImpl_Factory(contextProvider, localisationProvider, crashConsumerProvider, actionsReceiverClazzProvider, activityReceiverClazzProvider, channelIdProvider, ledColorProvider, richTextInteractorProvider, notificationStatsUseCaseProvider);
  }

  /**
   * Builds the object directly from resolved values, so callers that already hold the dependencies
   * can skip the providers.
   */
  public static NotificationsUseCasesImpl newInstance(Context context,
      ILocalisationProvider localisationProvider, ICrashConsumer crashConsumer,
      Class<?> actionsReceiverClazz, Class<?> activityReceiverClazz, String channelId, int ledColor,
      IRichTextInteractor richTextInteractor, INotificationStatsUseCase notificationStatsUseCase) {
    return new NotificationsUseCasesImpl(context, localisationProvider, crashConsumer, actionsReceiverClazz, activityReceiverClazz, channelId, ledColor, richTextInteractor, notificationStatsUseCase);
  }
}
