/*
 * Supplies GoogleRateUsNavigatorImpl objects to Dagger. get pulls an IRateUsRepository from the
 * stored provider and passes it to newInstance, which calls the constructor. create wraps a
 * provider in a new factory.
 */
package com.lannetia.rateus.presentation;

import com.lannetia.rateus.domain.IRateUsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleRateUsNavigatorImpl_Factory implements Factory<GoogleRateUsNavigatorImpl> {
  private final Provider<IRateUsRepository> rateUsRepositoryProvider;

  public GoogleRateUsNavigatorImpl_Factory(Provider<IRateUsRepository> rateUsRepositoryProvider) {
    this.rateUsRepositoryProvider = rateUsRepositoryProvider;
  }

  @Override
  public GoogleRateUsNavigatorImpl get() {
    // The repository is requested on every call, so each navigator gets whatever instance the
    // provider returns at that moment.
    return newInstance(rateUsRepositoryProvider.get());
  }

  public static GoogleRateUsNavigatorImpl_Factory create(
      Provider<IRateUsRepository> rateUsRepositoryProvider) {
    return new GoogleRateUsNavigatorImpl_Factory(rateUsRepositoryProvider);
  }

  public static GoogleRateUsNavigatorImpl newInstance(IRateUsRepository rateUsRepository) {
    return new GoogleRateUsNavigatorImpl(rateUsRepository);
  }
}
