/*
 * Supplies SocialAuthUseCases objects from an IConfigUseCases provider. get() resolves the
 * provider on each call and passes the result to newInstance, so every call yields a new use-case
 * object, even when the config it receives is shared.
 */
package com.lannetia.auth.social.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;

public final class SocialAuthUseCases_Factory implements Factory<SocialAuthUseCases> {
  /**
   * Held unresolved, so nothing is requested until get() runs.
   */
  private final Provider<IConfigUseCases> configUseCasesProvider;

  public SocialAuthUseCases_Factory(Provider<IConfigUseCases> configUseCasesProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public SocialAuthUseCases get() {
    return newInstance(configUseCasesProvider.get());
  }

  public static SocialAuthUseCases_Factory create(Provider<IConfigUseCases> configUseCasesProvider) {
    return new SocialAuthUseCases_Factory(configUseCasesProvider);
  }

  /**
   * Direct route for callers that already hold an IConfigUseCases and need no provider.
   */
  public static SocialAuthUseCases newInstance(IConfigUseCases configUseCases) {
    return new SocialAuthUseCases(configUseCases);
  }
}
