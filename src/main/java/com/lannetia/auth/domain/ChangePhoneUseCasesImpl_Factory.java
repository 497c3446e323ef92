/*
 * Dagger factory for ChangePhoneUseCasesImpl, wiring a PhoneChangeRepository, SMS retriever use
 * cases and IAuthUseCases from three stored providers. create and the constructor only keep the
 * providers. Each get resolves all three providers and passes the values through newInstance to
 * the constructor.
 */
package com.lannetia.auth.domain;

import dagger.internal.Factory;

import com.lannetia.auth.data.PhoneChangeRepository;

import javax.inject.Provider;

import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.sms.domain.ISmsRetrieverUseCases;

public final class ChangePhoneUseCasesImpl_Factory implements Factory<ChangePhoneUseCasesImpl> {
  private final Provider<PhoneChangeRepository> repositoryProvider;

  private final Provider<ISmsRetrieverUseCases> smsRetrieverUseCasesProvider;

  /**
   * The auth use cases are reached through a provider too, so that dependency is resolved only
   * when get runs, not when this factory is created.
   */
  private final Provider<IAuthUseCases> authUseCasesProvider;

  public ChangePhoneUseCasesImpl_Factory(Provider<PhoneChangeRepository> repositoryProvider,
      Provider<ISmsRetrieverUseCases> smsRetrieverUseCasesProvider,
      Provider<IAuthUseCases> authUseCasesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.smsRetrieverUseCasesProvider = smsRetrieverUseCasesProvider;
    this.authUseCasesProvider = authUseCasesProvider;
  }

  @Override
  public ChangePhoneUseCasesImpl get() {
    // Providers are called in constructor order, repository, then SMS retriever, then auth use
    // cases, each once per call.
    return newInstance(repositoryProvider.get(), smsRetrieverUseCasesProvider.get(), authUseCasesProvider.get());
  }

  public static ChangePhoneUseCasesImpl_Factory create(
      Provider<PhoneChangeRepository> repositoryProvider,
      Provider<ISmsRetrieverUseCases> smsRetrieverUseCasesProvider,
      Provider<IAuthUseCases> authUseCasesProvider) {
    return new ChangePhoneUseCasesImpl_Factory(repositoryProvider, smsRetrieverUseCasesProvider, authUseCasesProvider);
  }

  public static ChangePhoneUseCasesImpl newInstance(PhoneChangeRepository repository,
      ISmsRetrieverUseCases smsRetrieverUseCases, IAuthUseCases authUseCases) {
    return new ChangePhoneUseCasesImpl(repository, smsRetrieverUseCases, authUseCases);
  }
}
