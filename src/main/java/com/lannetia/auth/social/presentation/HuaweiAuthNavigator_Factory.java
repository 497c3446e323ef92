/*
 * Dagger factory for HuaweiAuthNavigator, laid out like the Google one. The stored IConfigUseCases
 * provider is resolved inside provideInstance each time get is called, and each call yields a new
 * navigator.
 */
package com.lannetia.auth.social.presentation;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;

import javax.inject.Provider;

public final class HuaweiAuthNavigator_Factory implements Factory<HuaweiAuthNavigator> {
  private final Provider<IConfigUseCases> useCasesProvider;

  public HuaweiAuthNavigator_Factory(Provider<IConfigUseCases> useCasesProvider) {this.useCasesProvider = useCasesProvider;}

  @Override
  public HuaweiAuthNavigator get() {
    return provideInstance(useCasesProvider);}

  public static HuaweiAuthNavigator provideInstance(Provider<IConfigUseCases> useCasesProvider) {
    return new HuaweiAuthNavigator(useCasesProvider.get());}

  public static HuaweiAuthNavigator_Factory create(Provider<IConfigUseCases> useCasesProvider) {
    return new HuaweiAuthNavigator_Factory(useCasesProvider);}

  /**
   * This is the direct constructor path for callers that already hold an IConfigUseCases, with no
   * provider involved.
   */
  public static HuaweiAuthNavigator newHuaweiAuthNavigator(IConfigUseCases useCases) {
    return new HuaweiAuthNavigator(useCases);
  }
}
