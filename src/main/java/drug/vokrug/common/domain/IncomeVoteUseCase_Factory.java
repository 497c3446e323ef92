/*
 * Supplies IncomeVoteUseCase instances to Dagger. On each get() it resolves a message use-case
 * dependency and a UserUseCases dependency from their providers and constructs a fresh use case
 * from them.
 */
package drug.vokrug.common.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;

public final class IncomeVoteUseCase_Factory implements Factory<IncomeVoteUseCase> {
  private final Provider<IMessagesUseCases> messagesUseCasesProvider;

  private final Provider<UserUseCases> userUseCasesProvider;

  public IncomeVoteUseCase_Factory(Provider<IMessagesUseCases> messagesUseCasesProvider,
      Provider<UserUseCases> userUseCasesProvider) {
    this.messagesUseCasesProvider = messagesUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public IncomeVoteUseCase get() {
    return newInstance(messagesUseCasesProvider.get(), userUseCasesProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public static IncomeVoteUseCase_Factory create(Provider<IMessagesUseCases> messagesUseCasesProvider,
      Provider<UserUseCases> userUseCasesProvider) {
    return new IncomeVoteUseCase_Factory(messagesUseCasesProvider, userUseCasesProvider);
  }

  /**
   * Builds the use case from dependencies that are already resolved, without touching any
   * provider, for callers that hold the objects directly.
   */
  public static IncomeVoteUseCase newInstance(IMessagesUseCases messagesUseCases,
      UserUseCases userUseCases) {
    return new IncomeVoteUseCase(messagesUseCases, userUseCases);
  }
}
