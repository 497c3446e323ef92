package drug.vokrug.messaging.chat.domain.messages.paid;

import dagger.internal.Factory;

import dn.a_2;

import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;

/**
 * Dagger factory for PaidMessagesUseCases. Every get() resolves the one dependency again and
 * builds a new instance; nothing is cached here.
 */
public final class PaidMessagesUseCases_Factory implements Factory<PaidMessagesUseCases> {
  private final a_2<IMessagesUseCases> messagesUseCasesProvider;

  public PaidMessagesUseCases_Factory(a_2<IMessagesUseCases> messagesUseCasesProvider) {
    this.messagesUseCasesProvider = messagesUseCasesProvider;
  }

  @Override
  public PaidMessagesUseCases get() {
    return newInstance(messagesUseCasesProvider.get());
  }

  public static PaidMessagesUseCases_Factory create(
      a_2<IMessagesUseCases> messagesUseCasesProvider) {
    return new PaidMessagesUseCases_Factory(messagesUseCasesProvider);
  }

  public static PaidMessagesUseCases newInstance(IMessagesUseCases messagesUseCases) {
    return new PaidMessagesUseCases(messagesUseCases);
  }
}
