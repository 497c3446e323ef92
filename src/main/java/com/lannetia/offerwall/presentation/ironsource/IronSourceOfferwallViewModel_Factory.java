/*
 * Supplies offerwall view models built from IronSource use cases and general offerwall use cases.
 * get reads both providers and forwards the values to newInstance, the single place that calls the
 * constructor. A change to the constructor's parameters therefore needs matching edits in the
 * fields, create, get and newInstance.
 */
package com.lannetia.offerwall.presentation.ironsource;

import dagger.internal.Factory;

import com.lannetia.offerwall.domain.IOfferwallUseCases;
import com.lannetia.offerwall.domain.ironsource.IronSourceOfferwallUseCases;

import javax.inject.Provider;

public final class IronSourceOfferwallViewModel_Factory implements Factory<IronSourceOfferwallViewModel> {
  private final Provider<IronSourceOfferwallUseCases> ironSourceProvider;

  private final Provider<IOfferwallUseCases> offerwallUseCasesProvider;

  public IronSourceOfferwallViewModel_Factory(
      Provider<IronSourceOfferwallUseCases> ironSourceProvider,
      Provider<IOfferwallUseCases> offerwallUseCasesProvider) {
    this.ironSourceProvider = ironSourceProvider;
    this.offerwallUseCasesProvider = offerwallUseCasesProvider;
  }

  @Override
  public IronSourceOfferwallViewModel get() {
    // Argument order must match the constructor, with IronSource use cases first and general
    // offerwall use cases second. Each call yields a new view model.
    return newInstance(ironSourceProvider.get(), offerwallUseCasesProvider.get());
  }

  public static IronSourceOfferwallViewModel_Factory create(
      Provider<IronSourceOfferwallUseCases> ironSourceProvider,
      Provider<IOfferwallUseCases> offerwallUseCasesProvider) {
    return new IronSourceOfferwallViewModel_Factory(ironSourceProvider, offerwallUseCasesProvider);
  }

  public static IronSourceOfferwallViewModel newInstance(IronSourceOfferwallUseCases ironSource,
      IOfferwallUseCases offerwallUseCases) {
    return new IronSourceOfferwallViewModel(ironSource, offerwallUseCases);
  }
}
