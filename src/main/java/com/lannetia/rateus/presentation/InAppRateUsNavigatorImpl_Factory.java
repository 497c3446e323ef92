/*
 * Supplies InAppRateUsNavigatorImpl to Dagger, handing it an IRateUsLauncher from the held
 * provider; each get returns a new navigator.
 */
package com.lannetia.rateus.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppRateUsNavigatorImpl_Factory implements Factory<InAppRateUsNavigatorImpl> {
  /**
   * Typed by the launcher interface, so whichever implementation the graph binds to
   * IRateUsLauncher is the one the navigator receives.
   */
  private final Provider<IRateUsLauncher> rateUsLauncherProvider;

  public InAppRateUsNavigatorImpl_Factory(Provider<IRateUsLauncher> rateUsLauncherProvider) {
    this.rateUsLauncherProvider = rateUsLauncherProvider;
  }

  public static InAppRateUsNavigatorImpl_Factory create(Provider<IRateUsLauncher> rateUsLauncherProvider) {
    return new InAppRateUsNavigatorImpl_Factory(rateUsLauncherProvider);
  }

  public static InAppRateUsNavigatorImpl newInstance(IRateUsLauncher iRateUsLauncher) {
    return new InAppRateUsNavigatorImpl(iRateUsLauncher);
  }

  @Override // javax.inject.Provider
  public InAppRateUsNavigatorImpl get() {
    // One launcher lookup per navigator built.
    return newInstance(this.rateUsLauncherProvider.get());
  }
}
