package drug.vokrug.inner.subscription.domain;

import ad.c_2;

import dn.a_2;

import drug.vokrug.config.IConfigUseCases;

/**
 * Each get() fetches the repository and config use cases again and builds a new
 * InnerSubscriptionUseCases.
 */
public final class InnerSubscriptionUseCases_Factory implements c_2 {
  private final a_2 innerSubscriptionRepositoryProvider;

  private final a_2 configUseCasesProvider;

  public InnerSubscriptionUseCases_Factory(
      a_2 innerSubscriptionRepositoryProvider,
      a_2 configUseCasesProvider) {
    this.innerSubscriptionRepositoryProvider = innerSubscriptionRepositoryProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public InnerSubscriptionUseCases get() {
    // The order must match the constructor: repository first, then config use cases. A wrong-typed
    // object throws ClassCastException here.
    return newInstance((IInnerSubscriptionRepository) innerSubscriptionRepositoryProvider.get(),
        (IConfigUseCases) configUseCasesProvider.get());
  }

  public static InnerSubscriptionUseCases_Factory create(
      a_2 innerSubscriptionRepositoryProvider,
      a_2 configUseCasesProvider) {
    return new InnerSubscriptionUseCases_Factory(innerSubscriptionRepositoryProvider, configUseCasesProvider);
  }

  public static InnerSubscriptionUseCases newInstance(
      IInnerSubscriptionRepository innerSubscriptionRepository, IConfigUseCases configUseCases) {
    return new InnerSubscriptionUseCases(innerSubscriptionRepository, configUseCases);
  }
}
