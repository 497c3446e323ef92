/*
 * Builds IronSourceOfferwallNavigator instances for dependency injection from three providers:
 * offerwall use cases, common navigator and login service. The factory object keeps the providers,
 * and get passes them to the static provideInstance, which takes one value from each provider for
 * each call. create wraps providers into a new factory, and newIronSourceOfferwallNavigator builds
 * a navigator from values the caller already has.
 */
package com.lannetia.offerwall.presentation;

import com.lannetia.offerwall.domain.IOfferwallUseCases;

import dagger.internal.Factory;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.login.ILoginService;

import javax.inject.Provider;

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
    // Each call asks the providers again, so whether navigators share dependencies depends on what
    // those providers return.
    return provideInstance(offerwallUseCasesProvider, commonNavigatorProvider, loginServiceProvider);
  }

  public static IronSourceOfferwallNavigator provideInstance(
      Provider<IOfferwallUseCases> offerwallUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<ILoginService> loginServiceProvider) {
    // Values are passed to the constructor in the order use cases, navigator, login service.
    return new IronSourceOfferwallNavigator(offerwallUseCasesProvider.get(), commonNavigatorProvider.get(), loginServiceProvider.get());
  }

  public static IronSourceOfferwallNavigator_Factory create(
      Provider<IOfferwallUseCases> offerwallUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<ILoginService> loginServiceProvider) {
    return new IronSourceOfferwallNavigator_Factory(offerwallUseCasesProvider, commonNavigatorProvider, loginServiceProvider);
  }

  /**
   * Skips providers entirely: the caller supplies the three dependencies directly.
   */
  public static IronSourceOfferwallNavigator newIronSourceOfferwallNavigator(
      IOfferwallUseCases offerwallUseCases, ICommonNavigator commonNavigator,
      ILoginService loginService) {
    return new IronSourceOfferwallNavigator(offerwallUseCases, commonNavigator, loginService);
  }
}
