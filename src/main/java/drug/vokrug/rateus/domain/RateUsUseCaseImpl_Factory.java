/*
 * Builds RateUsUseCaseImpl objects from five providers: config, user, messages, chats and
 * date-time use cases. The factory holds the providers, not their values, and resolves them only
 * when get is called. get hands them to provideInstance, which calls new each time, so every get
 * returns a fresh object unless the caller caches it. create wraps providers into a factory, and
 * newRateUsUseCaseImpl builds directly from values already resolved.
 */
package drug.vokrug.rateus.domain;

import dagger.internal.Factory;

import drug.vokrug.common.domain.UserUseCases;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;

import javax.inject.Provider;

public final class RateUsUseCaseImpl_Factory implements Factory<RateUsUseCaseImpl> {
  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<UserUseCases> userUseCasesProvider;

  private final Provider<IMessagesUseCases> messagesUseCasesProvider;

  private final Provider<IChatsUseCases> chatsUseCasesProvider;

  private final Provider<IDateTimeUseCases> timeUseCasesProvider;

  public RateUsUseCaseImpl_Factory(
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<UserUseCases> userUseCasesProvider,
      Provider<IMessagesUseCases> messagesUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IDateTimeUseCases> timeUseCasesProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.messagesUseCasesProvider = messagesUseCasesProvider;
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.timeUseCasesProvider = timeUseCasesProvider;
  }

  @Override
  public RateUsUseCaseImpl get() {
    // Delegates to the static provideInstance, so the instance path and the static path resolve
    // dependencies the same way.
    return provideInstance(
        configUseCasesProvider, userUseCasesProvider, messagesUseCasesProvider, chatsUseCasesProvider, timeUseCasesProvider);
  }

  public static RateUsUseCaseImpl provideInstance(
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<UserUseCases> userUseCasesProvider,
      Provider<IMessagesUseCases> messagesUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IDateTimeUseCases> timeUseCasesProvider) {
    // Each provider is read once per call, left to right in constructor order; a provider that
    // throws stops construction before the constructor runs.
    return new RateUsUseCaseImpl(
        configUseCasesProvider.get(), userUseCasesProvider.get(), messagesUseCasesProvider.get(), chatsUseCasesProvider.get(), timeUseCasesProvider.get());
  }

  /**
   * Only stores the providers; nothing is fetched until get runs on the returned factory.
   */
  public static RateUsUseCaseImpl_Factory create(
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<UserUseCases> userUseCasesProvider,
      Provider<IMessagesUseCases> messagesUseCasesProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IDateTimeUseCases> timeUseCasesProvider) {
    return new RateUsUseCaseImpl_Factory(
        configUseCasesProvider, userUseCasesProvider, messagesUseCasesProvider, chatsUseCasesProvider, timeUseCasesProvider);
  }

  /**
   * Skips providers entirely. The arguments pass straight through in the same order as in
   * provideInstance, which must match the RateUsUseCaseImpl constructor.
   */
  public static RateUsUseCaseImpl newRateUsUseCaseImpl(IConfigUseCases configUseCases, UserUseCases userUseCases, IMessagesUseCases messagesUseCases, IChatsUseCases chatsUseCases, IDateTimeUseCases timeUseCases) {
    return new RateUsUseCaseImpl(configUseCases, userUseCases, messagesUseCases, chatsUseCases, timeUseCases);
  }
}
