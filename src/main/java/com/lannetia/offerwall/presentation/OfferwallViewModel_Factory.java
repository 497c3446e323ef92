/*
 * Builds OfferwallViewModel instances from two providers, one for IronSourceOfferwallUseCases and
 * one for IOfferwallUseCases. get passes them to the static provideInstance, which takes one value
 * from each provider per call and passes them to the constructor in that order. create wraps the
 * providers into a factory, and newOfferwallViewModel builds from values the caller already has.
 */
package com.lannetia.offerwall.presentation;

import com.lannetia.offerwall.domain.IOfferwallUseCases;
import com.lannetia.offerwall.domain.IronSourceOfferwallUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferwallViewModel_Factory implements Factory<OfferwallViewModel> {
  private final Provider<IronSourceOfferwallUseCases> ironSourceProvider;

  private final Provider<IOfferwallUseCases> offerwallUseCasesProvider;

  public OfferwallViewModel_Factory(Provider<IronSourceOfferwallUseCases> ironSourceProvider,
      Provider<IOfferwallUseCases> offerwallUseCasesProvider) {
    this.ironSourceProvider = ironSourceProvider;
    this.offerwallUseCasesProvider = offerwallUseCasesProvider;
  }

  @Override
  public OfferwallViewModel get() {
    return provideInstance(ironSourceProvider, offerwallUseCasesProvider);
  }

  public static OfferwallViewModel provideInstance(
      Provider<IronSourceOfferwallUseCases> ironSourceProvider,
      Provider<IOfferwallUseCases> offerwallUseCasesProvider) {
    // A new OfferwallViewModel is constructed on every call; nothing here keeps or reuses one.
    return new OfferwallViewModel(ironSourceProvider.get(), offerwallUseCasesProvider.get());
  }

  public static OfferwallViewModel_Factory create(
      Provider<IronSourceOfferwallUseCases> ironSourceProvider,
      Provider<IOfferwallUseCases> offerwallUseCasesProvider) {
    return new OfferwallViewModel_Factory(ironSourceProvider, offerwallUseCasesProvider);
  }

  public static OfferwallViewModel newOfferwallViewModel(IronSourceOfferwallUseCases ironSource,
      IOfferwallUseCases offerwallUseCases) {
    return new OfferwallViewModel(ironSource, offerwallUseCases);
  }
}
