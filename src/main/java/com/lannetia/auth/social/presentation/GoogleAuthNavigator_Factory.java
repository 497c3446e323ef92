/*
 * Dagger factory for GoogleAuthNavigator. get hands the stored IConfigUseCases provider to
 * provideInstance, which resolves it and constructs a navigator, while newGoogleAuthNavigator
 * builds one from a value the caller already holds.
 */
package com.lannetia.auth.social.presentation;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;

import javax.inject.Provider;

public final class GoogleAuthNavigator_Factory implements Factory<GoogleAuthNavigator> {
  private final Provider<IConfigUseCases> configUseCasesProvider;

  public GoogleAuthNavigator_Factory(Provider<IConfigUseCases> configUseCasesProvider) {this.configUseCasesProvider = configUseCasesProvider;}

  @Override
  public GoogleAuthNavigator get() {
    // Nothing is cached here, so each get call constructs a new navigator.
    return provideInstance(configUseCasesProvider);}

  public static GoogleAuthNavigator provideInstance(
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new GoogleAuthNavigator(configUseCasesProvider.get());}

  public static GoogleAuthNavigator_Factory create(
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new GoogleAuthNavigator_Factory(configUseCasesProvider);}

  /**
   * This skips the provider entirely, so the caller chooses which config use cases are passed in.
   */
  public static GoogleAuthNavigator newGoogleAuthNavigator(IConfigUseCases configUseCases) {
    return new GoogleAuthNavigator(configUseCases);
  }
}
