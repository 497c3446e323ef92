package com.lannetia.uikit.balance.presentation;

import com.lannetia.uikit.balance.domain.BalanceViewInteractor;

import dn.a_2;

public final class BalanceViewModel_Factory implements ad.c_2 {
  private final a_2 interactorProvider;

  public BalanceViewModel_Factory(a_2 interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  /**
   * The interactor provider is read on every call, so each view model gets whatever that provider
   * returns at that moment.
   */
  @Override
  public BalanceViewModel get() {
    return newInstance((BalanceViewInteractor) interactorProvider.get());
  }

  public static BalanceViewModel_Factory create(a_2 interactorProvider) {
    return new BalanceViewModel_Factory(interactorProvider);
  }

  public static BalanceViewModel newInstance(BalanceViewInteractor interactor) {
    return new BalanceViewModel(interactor);
  }
}
