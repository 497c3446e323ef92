/*
 * Builds MessageToTopNavigator objects for Dagger from a statistics source string, a billing
 * navigator and the message-to-top use cases. The create method stores the three providers, get
 * reads each of them on every call, and newInstance passes the values to the navigator constructor
 * in that order.
 */
package drug.vokrug.messaging.messagetotop.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.messaging.messagetotop.domain.MessageToTopUseCases;

public final class MessageToTopNavigator_Factory implements Factory<MessageToTopNavigator> {
  /**
   * The source string is injected like any other dependency, so it is read again for each
   * navigator that is built.
   */
  private final Provider<String> statSourceProvider;

  private final Provider<IBillingNavigator> billingNavigatorProvider;

  private final Provider<MessageToTopUseCases> messageToTopUseCasesProvider;

  public MessageToTopNavigator_Factory(Provider<String> statSourceProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<MessageToTopUseCases> messageToTopUseCasesProvider) {
    this.statSourceProvider = statSourceProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
    this.messageToTopUseCasesProvider = messageToTopUseCasesProvider;
  }

  @Override
  public MessageToTopNavigator get() {
    // Nothing is cached, so each call returns a new navigator.
    return newInstance(statSourceProvider.get(), billingNavigatorProvider.get(), messageToTopUseCasesProvider.get());
  }

  public static MessageToTopNavigator_Factory create(Provider<String> statSourceProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<MessageToTopUseCases> messageToTopUseCasesProvider) {
    return new MessageToTopNavigator_Factory(statSourceProvider, billingNavigatorProvider, messageToTopUseCasesProvider);
  }

  /**
   * Takes already-resolved values, so it can build a navigator without any providers.
   */
  public static MessageToTopNavigator newInstance(String statSource,
      IBillingNavigator billingNavigator, MessageToTopUseCases messageToTopUseCases) {
    return new MessageToTopNavigator(statSource, billingNavigator, messageToTopUseCases);
  }
}
