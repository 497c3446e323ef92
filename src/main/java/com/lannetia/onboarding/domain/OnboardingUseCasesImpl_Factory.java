/*
 * Assembles onboarding use cases from four collaborators: the onboarding repository, user use
 * cases, config use cases and the auth statistics use case. get reads the four providers in that
 * order and forwards the values to newInstance, which calls the constructor. create only bundles
 * the providers.
 */
package com.lannetia.onboarding.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.stats.IAuthStatUseCase;
import drug.vokrug.user.IUserUseCases;

public final class OnboardingUseCasesImpl_Factory implements Factory<OnboardingUseCasesImpl> {
  private final Provider<IOnboardingRepository> repositoryProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IAuthStatUseCase> authStatUseCaseProvider;

  public OnboardingUseCasesImpl_Factory(Provider<IOnboardingRepository> repositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.authStatUseCaseProvider = authStatUseCaseProvider;
  }

  @Override
  public OnboardingUseCasesImpl get() {
    // Each call resolves all four providers again and returns a fresh use case object. If any
    // provider throws, no object is built and the error reaches the caller.
    return newInstance(repositoryProvider.get(), userUseCasesProvider.get(), configUseCasesProvider.get(), authStatUseCaseProvider.get());
  }

  public static OnboardingUseCasesImpl_Factory create(
      Provider<IOnboardingRepository> repositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider) {
    return new OnboardingUseCasesImpl_Factory(repositoryProvider, userUseCasesProvider, configUseCasesProvider, authStatUseCaseProvider);
  }

  /**
   * Lets code that already holds the four dependencies build the use cases without providers.
   * Arguments follow the constructor's order.
   */
  public static OnboardingUseCasesImpl newInstance(IOnboardingRepository repository,
      IUserUseCases userUseCases, IConfigUseCases configUseCases, IAuthStatUseCase authStatUseCase) {
    return new OnboardingUseCasesImpl(repository, userUseCases, configUseCases, authStatUseCase);
  }
}
