/*
 * Assembles RateUsNavigatorImpl for Dagger from three providers: use cases, a repository and an
 * in-app navigator. get resolves all three and builds a new navigator on every call; create wraps
 * providers for graph wiring, and newInstance constructs directly from resolved values.
 */
package com.lannetia.rateus.presentation;

import dagger.internal.Factory;

import com.lannetia.rateus.domain.IRateUsRepository;
import com.lannetia.rateus.domain.RateUsUseCases;

import javax.inject.Provider;

public final class RateUsNavigatorImpl_Factory implements Factory<RateUsNavigatorImpl> {
  private final Provider<RateUsUseCases> rateUsUseCasesProvider;

  private final Provider<IRateUsRepository> rateUsRepositoryProvider;

  private final Provider<IInAppRateUsNavigator> inAppRateUsNavigatorProvider;

  /**
   * Arguments are positional: provider, provider2 and provider3 map in that order to use cases,
   * repository and in-app navigator; their types all differ, so a misordering fails to compile.
   */
  public RateUsNavigatorImpl_Factory(Provider<RateUsUseCases> provider, Provider<IRateUsRepository> provider2, Provider<IInAppRateUsNavigator> provider3) {
    this.rateUsUseCasesProvider = provider;
    this.rateUsRepositoryProvider = provider2;
    this.inAppRateUsNavigatorProvider = provider3;
  }

  public static RateUsNavigatorImpl_Factory create(Provider<RateUsUseCases> provider, Provider<IRateUsRepository> provider2, Provider<IInAppRateUsNavigator> provider3) {
    return new RateUsNavigatorImpl_Factory(provider, provider2, provider3);
  }

  public static RateUsNavigatorImpl newInstance(RateUsUseCases rateUsUseCases, IRateUsRepository iRateUsRepository, IInAppRateUsNavigator iInAppRateUsNavigator) {
    return new RateUsNavigatorImpl(rateUsUseCases, iRateUsRepository, iInAppRateUsNavigator);
  }

  @Override // javax.inject.Provider
  public RateUsNavigatorImpl get() {
    // Each provider's get runs once per call, in constructor order.
    return newInstance(this.rateUsUseCasesProvider.get(), this.rateUsRepositoryProvider.get(), this.inAppRateUsNavigatorProvider.get());
  }
}
