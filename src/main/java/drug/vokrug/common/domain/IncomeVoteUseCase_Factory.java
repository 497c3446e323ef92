package drug.vokrug.common.domain;

import ad.c_2;

import dn.a_2;

import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;

/**
 * Factory for IncomeVoteUseCase. The constructor only stores the two sources, so creating the
 * factory never builds a dependency.
 */
public final class IncomeVoteUseCase_Factory implements c_2<IncomeVoteUseCase> {
  private final a_2<IMessagesUseCases> messagesUseCasesProvider;

  private final a_2<UserUseCases> userUseCasesProvider;

  public IncomeVoteUseCase_Factory(a_2<IMessagesUseCases> messagesUseCasesProvider,
      a_2<UserUseCases> userUseCasesProvider) {
    this.messagesUseCasesProvider = messagesUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public IncomeVoteUseCase get() {
    // Dependencies are fetched left to right, messages first and then user use cases, matching the
    // constructor order.
    return newInstance(messagesUseCasesProvider.get(), userUseCasesProvider.get());
  }

  public static IncomeVoteUseCase_Factory create(a_2<IMessagesUseCases> messagesUseCasesProvider,
      a_2<UserUseCases> userUseCasesProvider) {
    return new IncomeVoteUseCase_Factory(messagesUseCasesProvider, userUseCasesProvider);
  }

  public static IncomeVoteUseCase newInstance(IMessagesUseCases messagesUseCases,
      UserUseCases userUseCases) {
    return new IncomeVoteUseCase(messagesUseCases, userUseCases);
  }
}
