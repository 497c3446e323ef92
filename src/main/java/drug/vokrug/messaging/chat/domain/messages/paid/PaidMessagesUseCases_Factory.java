/*
 * Builds PaidMessagesUseCases objects for Dagger from a single provider of IMessagesUseCases.
 * get() pulls a value from that provider and hands it to newInstance, which calls the constructor,
 * so every get() call yields a new PaidMessagesUseCases.
 */
package drug.vokrug.messaging.chat.domain.messages.paid;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;

public final class PaidMessagesUseCases_Factory implements Factory<PaidMessagesUseCases> {
  private final Provider<IMessagesUseCases> messagesUseCasesProvider;

  public PaidMessagesUseCases_Factory(Provider<IMessagesUseCases> messagesUseCasesProvider) {
    this.messagesUseCasesProvider = messagesUseCasesProvider;
  }

  @Override
  public PaidMessagesUseCases get() {
    return newInstance(messagesUseCasesProvider.get());
  }

  public static PaidMessagesUseCases_Factory create(
      Provider<IMessagesUseCases> messagesUseCasesProvider) {
    return new PaidMessagesUseCases_Factory(messagesUseCasesProvider);
  }

  /**
   * Direct construction path that skips the provider, for when the dependency is already in hand.
   */
  public static PaidMessagesUseCases newInstance(IMessagesUseCases messagesUseCases) {
    return new PaidMessagesUseCases(messagesUseCases);
  }
}
