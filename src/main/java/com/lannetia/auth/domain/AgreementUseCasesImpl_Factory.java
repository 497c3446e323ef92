/*
 * Dagger factory that builds AgreementUseCasesImpl from a stored provider of IConfigUseCases. The
 * provider is only queried when get is called, so each get yields a new AgreementUseCasesImpl.
 */
package com.lannetia.auth.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;

public final class AgreementUseCasesImpl_Factory implements Factory<AgreementUseCasesImpl> {
  private final Provider<IConfigUseCases> configUseCasesProvider;

  public AgreementUseCasesImpl_Factory(Provider<IConfigUseCases> configUseCasesProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public AgreementUseCasesImpl get() {
    return newInstance(configUseCasesProvider.get());
  }

  public static AgreementUseCasesImpl_Factory create(
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new AgreementUseCasesImpl_Factory(configUseCasesProvider);
  }

  /**
   * Builds the instance from an already resolved dependency; get calls this after asking the
   * provider.
   */
  public static AgreementUseCasesImpl newInstance(IConfigUseCases configUseCases) {
    return new AgreementUseCasesImpl(configUseCases);
  }
}
