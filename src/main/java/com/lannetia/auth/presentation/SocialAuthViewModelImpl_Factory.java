package com.lannetia.auth.presentation;

import com.lannetia.auth.social.domain.SocialAuthUseCases;

import ad.c_2;
import dn.a_2;

import drug.vokrug.auth.domain.IAgreementUseCases;
import drug.vokrug.stats.IAuthStatUseCase;
import drug.vokrug.uikit.navigation.ICommandNavigator;

/**
 * Builds SocialAuthViewModelImpl. The argument order in get, create and newInstance must match its
 * constructor's five parameters.
 */
public final class SocialAuthViewModelImpl_Factory implements c_2<SocialAuthViewModelImpl> {
  private final a_2<ICommandNavigator> commandNavigatorProvider;

  private final a_2<IAgreementUseCases> agreementUseCasesProvider;

  private final a_2<IAuthStatUseCase> authStatUseCaseProvider;

  /**
   * This slot is typed only as String, so the compiler cannot catch a different String being wired
   * in here. Only the binding supplying it decides its meaning.
   */
  private final a_2<String> statSourceProvider;

  private final a_2<SocialAuthUseCases> socialAuthUseCasesProvider;

  public SocialAuthViewModelImpl_Factory(
      a_2<ICommandNavigator> commandNavigatorProvider,
      a_2<IAgreementUseCases> agreementUseCasesProvider,
      a_2<IAuthStatUseCase> authStatUseCaseProvider,
      a_2<String> statSourceProvider,
      a_2<SocialAuthUseCases> socialAuthUseCasesProvider) {
    this.commandNavigatorProvider = commandNavigatorProvider;
    this.agreementUseCasesProvider = agreementUseCasesProvider;
    this.authStatUseCaseProvider = authStatUseCaseProvider;
    this.statSourceProvider = statSourceProvider;
    this.socialAuthUseCasesProvider = socialAuthUseCasesProvider;
  }

  @Override
  public SocialAuthViewModelImpl get() {
    // Resolves all five dependencies on every call, in constructor order, and returns a new
    // instance each time.
    return newInstance(commandNavigatorProvider.get(), agreementUseCasesProvider.get(), authStatUseCaseProvider.get(), statSourceProvider.get(), socialAuthUseCasesProvider.get());
  }

  public static SocialAuthViewModelImpl_Factory create(
      a_2<ICommandNavigator> commandNavigatorProvider,
      a_2<IAgreementUseCases> agreementUseCasesProvider,
      a_2<IAuthStatUseCase> authStatUseCaseProvider, a_2<String> statSourceProvider,
      a_2<SocialAuthUseCases> socialAuthUseCasesProvider) {
    return new SocialAuthViewModelImpl_Factory(commandNavigatorProvider, agreementUseCasesProvider, authStatUseCaseProvider, statSourceProvider, socialAuthUseCasesProvider);
  }

  public static SocialAuthViewModelImpl newInstance(ICommandNavigator commandNavigator,
      IAgreementUseCases agreementUseCases, IAuthStatUseCase authStatUseCase, String statSource,
      SocialAuthUseCases socialAuthUseCases) {
    return new SocialAuthViewModelImpl(commandNavigator, agreementUseCases, authStatUseCase, statSource, socialAuthUseCases);
  }
}
