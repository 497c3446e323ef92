/*
 * Builds offerwall navigators from three dependencies: offerwall use cases, the common navigator
 * and the login service. get pulls one value from each provider, in that order, and passes them to
 * newInstance, which is the single place that calls the constructor. create only wraps the
 * providers, while newInstance lets callers pass ready objects directly.
 */
package com.lannetia.offerwall.presentation.ironsource;

import dagger.internal.Factory;

import com.lannetia.offerwall.domain.IOfferwallUseCases;

import javax.inject.Provider;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.login.ILoginService;

public final class IronSourceOfferwallNavigator_Factory implements Factory<IronSourceOfferwallNavigator> {
  private final Provider<IOfferwallUseCases> offerwallUseCasesProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<ILoginService> loginServiceProvider;

  public IronSourceOfferwallNavigator_Factory(
      Provider<IOfferwallUseCases> offerwallUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<ILoginService> loginServiceProvider) {
    this.offerwallUseCasesProvider = offerwallUseCasesProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public IronSourceOfferwallNavigator get() {
    // Nothing is cached here: each get call asks every provider again and returns a new navigator.
    // Whether one navigator is shared therefore depends on how the providers, or a scope around
    // them, are set up.
    return newInstance(offerwallUseCasesProvider.get(), commonNavigatorProvider.get(), loginServiceProvider.get());
  }

  public static IronSourceOfferwallNavigator_Factory create(
      Provider<IOfferwallUseCases> offerwallUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<ILoginService> loginServiceProvider) {
    return new IronSourceOfferwallNavigator_Factory(offerwallUseCasesProvider, commonNavigatorProvider, loginServiceProvider);
  }

  public static IronSourceOfferwallNavigator newInstance(IOfferwallUseCases offerwallUseCases,
      ICommonNavigator commonNavigator, ILoginService loginService) {
    return new IronSourceOfferwallNavigator(offerwallUseCases, commonNavigator, loginService);
  }
}
