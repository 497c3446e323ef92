/*
 * Builds FreePaymentViewModelImpl instances for the dependency graph. The three providers are
 * stored until get() is called. Only then does it resolve a command navigator, a resources
 * provider and the rewarded-action use cases, and it passes them in that order to the view model's
 * constructor. newInstance is the direct route for a caller that already holds all three
 * dependencies.
 */
package com.lannetia.billing.free.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.ad.IRewardedActionUseCases;
import drug.vokrug.uikit.IResourcesProvider;
import drug.vokrug.uikit.navigation.ICommandNavigator;

public final class FreePaymentViewModelImpl_Factory implements Factory<FreePaymentViewModelImpl> {
  private final Provider<ICommandNavigator> commandNavigatorProvider;

  private final Provider<IResourcesProvider> resourcesProvider;

  private final Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider;

  public FreePaymentViewModelImpl_Factory(Provider<ICommandNavigator> commandNavigatorProvider,
      Provider<IResourcesProvider> resourcesProvider,
      Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider) {
    this.commandNavigatorProvider = commandNavigatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.rewardedActionUseCasesProvider = rewardedActionUseCasesProvider;
  }

  public static FreePaymentViewModelImpl_Factory create(
      Provider<ICommandNavigator> commandNavigatorProvider,
      Provider<IResourcesProvider> resourcesProvider,
      Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider) {
    return new FreePaymentViewModelImpl_Factory(commandNavigatorProvider, resourcesProvider, rewardedActionUseCasesProvider);
  }

  /**
   * The argument order must match the FreePaymentViewModelImpl constructor: navigator first, then
   * resources, then rewarded-action use cases.
   */
  public static FreePaymentViewModelImpl newInstance(ICommandNavigator commandNavigator,
      IResourcesProvider resourcesProvider, IRewardedActionUseCases rewardedActionUseCases) {
    return new FreePaymentViewModelImpl(commandNavigator, resourcesProvider, rewardedActionUseCases);
  }

  @Override
  public FreePaymentViewModelImpl get() {
    // Every call resolves all three providers and creates a new view model, and nothing is cached
    // here.
    return newInstance(commandNavigatorProvider.get(), resourcesProvider.get(), rewardedActionUseCasesProvider.get());
  }
}
