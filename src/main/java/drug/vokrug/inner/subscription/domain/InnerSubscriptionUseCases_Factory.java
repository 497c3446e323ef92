/*
 * Dagger factory for InnerSubscriptionUseCases that combines two dependencies: an
 * IInnerSubscriptionRepository and an IConfigUseCases. Each get() call queries both providers and
 * constructs a new use-case object through newInstance; create and the constructor only store the
 * providers.
 */
package drug.vokrug.inner.subscription.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;

public final class InnerSubscriptionUseCases_Factory implements Factory {
  private final Provider innerSubscriptionRepositoryProvider;

  private final Provider configUseCasesProvider;

  public InnerSubscriptionUseCases_Factory(
      Provider innerSubscriptionRepositoryProvider,
      Provider configUseCasesProvider) {
    this.innerSubscriptionRepositoryProvider = innerSubscriptionRepositoryProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public InnerSubscriptionUseCases get() {
    // Providers are queried in constructor order, repository first, then config; the casts are
    // unchecked because the providers are raw.
    return newInstance((IInnerSubscriptionRepository) innerSubscriptionRepositoryProvider.get(),
        (IConfigUseCases) configUseCasesProvider.get());
  }

  public static InnerSubscriptionUseCases_Factory create(
      Provider innerSubscriptionRepositoryProvider,
      Provider configUseCasesProvider) {
    return new InnerSubscriptionUseCases_Factory(innerSubscriptionRepositoryProvider, configUseCasesProvider);
  }

  public static InnerSubscriptionUseCases newInstance(
      IInnerSubscriptionRepository innerSubscriptionRepository, IConfigUseCases configUseCases) {
    return new InnerSubscriptionUseCases(innerSubscriptionRepository, configUseCases);
  }
}
