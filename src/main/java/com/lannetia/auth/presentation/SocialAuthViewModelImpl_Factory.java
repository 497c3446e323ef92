/*
 * Builds SocialAuthViewModelImpl from five providers: a command navigator, agreement use cases, an
 * auth stat use case, a String stat source and social auth use cases. get() reads each provider
 * once, in that order, and forwards the values to the static newInstance, which calls the view
 * model constructor. The static create method is equivalent to calling the constructor.
 */
package com.lannetia.auth.presentation;

import com.lannetia.auth.social.domain.SocialAuthUseCases;

import dagger.internal.Factory;
import javax.inject.Provider;

import drug.vokrug.auth.domain.IAgreementUseCases;
import drug.vokrug.stats.IAuthStatUseCase;
import drug.vokrug.uikit.navigation.ICommandNavigator;

public final class SocialAuthViewModelImpl_Factory implements Factory<SocialAuthViewModelImpl> {
  private final Provider<ICommandNavigator> commandNavigatorProvider;

  private final Provider<IAgreementUseCases> agreementUseCasesProvider;

  private final Provider<IAuthStatUseCase> authStatUseCaseProvider;

  /**
   * The type is a plain String, so the value comes from whichever String binding the component
   * wires in, such as the one in SocialAuthViewModelModule_ProvideStatSourceFactory.
   */
  private final Provider<String> statSourceProvider;

  private final Provider<SocialAuthUseCases> socialAuthUseCasesProvider;

  public SocialAuthViewModelImpl_Factory(
      Provider<ICommandNavigator> commandNavigatorProvider,
      Provider<IAgreementUseCases> agreementUseCasesProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider,
      Provider<String> statSourceProvider,
      Provider<SocialAuthUseCases> socialAuthUseCasesProvider) {
    this.commandNavigatorProvider = commandNavigatorProvider;
    this.agreementUseCasesProvider = agreementUseCasesProvider;
    this.authStatUseCaseProvider = authStatUseCaseProvider;
    this.statSourceProvider = statSourceProvider;
    this.socialAuthUseCasesProvider = socialAuthUseCasesProvider;
  }

  @Override
  public SocialAuthViewModelImpl get() {
    // All five providers are queried anew on each call. Two view models share an object only if a
    // provider itself returns a shared instance.
    return newInstance(commandNavigatorProvider.get(), agreementUseCasesProvider.get(), authStatUseCaseProvider.get(), statSourceProvider.get(), socialAuthUseCasesProvider.get());
  }

  public static SocialAuthViewModelImpl_Factory create(
      Provider<ICommandNavigator> commandNavigatorProvider,
      Provider<IAgreementUseCases> agreementUseCasesProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider, Provider<String> statSourceProvider,
      Provider<SocialAuthUseCases> socialAuthUseCasesProvider) {
    return new SocialAuthViewModelImpl_Factory(commandNavigatorProvider, agreementUseCasesProvider, authStatUseCaseProvider, statSourceProvider, socialAuthUseCasesProvider);
  }

  /**
   * The stat source goes fourth, matching the SocialAuthViewModelImpl constructor. Callers that
   * skip the providers must pass the values in this order.
   */
  public static SocialAuthViewModelImpl newInstance(ICommandNavigator commandNavigator,
      IAgreementUseCases agreementUseCases, IAuthStatUseCase authStatUseCase, String statSource,
      SocialAuthUseCases socialAuthUseCases) {
    return new SocialAuthViewModelImpl(commandNavigator, agreementUseCases, authStatUseCase, statSource, socialAuthUseCases);
  }
}
