/*
 * Creates BalanceViewModel instances from a single interactor: get takes an interactor from the
 * provider, casts it, and passes it to newInstance.
 */
package com.lannetia.uikit.balance.presentation;

import com.lannetia.uikit.balance.domain.BalanceViewInteractor;

import javax.inject.Provider;

public final class BalanceViewModel_Factory implements dagger.internal.Factory {
  private final Provider interactorProvider;

  public BalanceViewModel_Factory(Provider interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public BalanceViewModel get() {
    // Each call builds a new view model. The interactor is shared only if the provider returns the
    // same object each time.
    return newInstance((BalanceViewInteractor) interactorProvider.get());
  }

  public static BalanceViewModel_Factory create(Provider interactorProvider) {
    return new BalanceViewModel_Factory(interactorProvider);
  }

  public static BalanceViewModel newInstance(BalanceViewInteractor interactor) {
    return new BalanceViewModel(interactor);
  }
}
