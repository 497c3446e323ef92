/*
 * Builds MessageToTopUseCases objects for Dagger from three providers: the message-to-top
 * repository, billing, and the balance repository. The create method stores the providers, and get
 * reads all of them on each call and passes the values to newInstance, which calls the
 * constructor.
 */
package drug.vokrug.messaging.messagetotop.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.billing.IBilling;

public final class MessageToTopUseCases_Factory implements Factory<MessageToTopUseCases> {
  private final Provider<IMessageToTopRepository> repositoryProvider;

  private final Provider<IBilling> billingProvider;

  private final Provider<IBalanceRepository> balanceRepositoryProvider;

  public MessageToTopUseCases_Factory(Provider<IMessageToTopRepository> repositoryProvider,
      Provider<IBilling> billingProvider, Provider<IBalanceRepository> balanceRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.billingProvider = billingProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
  }

  @Override
  public MessageToTopUseCases get() {
    // Providers are read in the order the constructor takes them, and every call returns a new use
    // cases object.
    return newInstance(repositoryProvider.get(), billingProvider.get(), balanceRepositoryProvider.get());
  }

  public static MessageToTopUseCases_Factory create(
      Provider<IMessageToTopRepository> repositoryProvider, Provider<IBilling> billingProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider) {
    return new MessageToTopUseCases_Factory(repositoryProvider, billingProvider, balanceRepositoryProvider);
  }

  /**
   * This static entry point lets callers that already have all three dependencies skip the
   * providers.
   */
  public static MessageToTopUseCases newInstance(IMessageToTopRepository repository,
      IBilling billing, IBalanceRepository balanceRepository) {
    return new MessageToTopUseCases(repository, billing, balanceRepository);
  }
}
