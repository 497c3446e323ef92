package com.lannetia.auth.presentation;

import drug.vokrug.auth.domain.IAgreementUseCases;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.stats.IAuthStatUseCase;
import drug.vokrug.uikit.navigation.ICommandNavigator;

/**
 * Builds AuthLandingViewModelImpl from auth and agreement use cases, a command navigator and auth
 * stats.
 */
@SuppressWarnings("unchecked")
public final class AuthLandingViewModelImpl_Factory implements ad.c_2<AuthLandingViewModelImpl> {
  private final dn.a_2<IAuthUseCases> authUseCasesProvider;

  private final dn.a_2<IAgreementUseCases> agreementUseCasesProvider;

  private final dn.a_2<ICommandNavigator> commandNavigatorProvider;

  private final dn.a_2<IAuthStatUseCase> authStatUseCaseProvider;

  public AuthLandingViewModelImpl_Factory(
      dn.a_2<IAuthUseCases> authUseCasesProvider,
      dn.a_2<IAgreementUseCases> agreementUseCasesProvider,
      dn.a_2<ICommandNavigator> commandNavigatorProvider,
      dn.a_2<IAuthStatUseCase> authStatUseCaseProvider) {
    this.authUseCasesProvider = authUseCasesProvider;
    this.agreementUseCasesProvider = agreementUseCasesProvider;
    this.commandNavigatorProvider = commandNavigatorProvider;
    this.authStatUseCaseProvider = authStatUseCaseProvider;
  }

  /**
   * Every call reads the four providers in constructor order and creates a new view model. No
   * instance is kept between calls.
   */
  @Override
  public AuthLandingViewModelImpl get() {
    return newInstance(
        authUseCasesProvider.get(),
        agreementUseCasesProvider.get(),
        commandNavigatorProvider.get(),
        authStatUseCaseProvider.get());
  }

  /**
   * Stores the providers without reading them, so creating the factory resolves nothing.
   */
  public static AuthLandingViewModelImpl_Factory create(
      dn.a_2<IAuthUseCases> authUseCasesProvider,
      dn.a_2<IAgreementUseCases> agreementUseCasesProvider,
      dn.a_2<ICommandNavigator> commandNavigatorProvider,
      dn.a_2<IAuthStatUseCase> authStatUseCaseProvider) {
    return new AuthLandingViewModelImpl_Factory(
        authUseCasesProvider,
        agreementUseCasesProvider,
        commandNavigatorProvider,
        authStatUseCaseProvider);
  }

  /** Proxies {@link AuthLandingViewModelImpl#AuthLandingViewModelImpl(IAuthUseCases, IAgreementUseCases, ICommandNavigator, IAuthStatUseCase)}. */
  public static AuthLandingViewModelImpl newInstance(
      IAuthUseCases authUseCases,
      IAgreementUseCases agreementUseCase,
      ICommandNavigator commandNavigator,
      IAuthStatUseCase authStatUseCase) {
    // The arguments are positional, and the constructor's parameter order must match this call.
    // The distinct types make a mismatch fail to compile.
    return new AuthLandingViewModelImpl(
        authUseCases, agreementUseCase, commandNavigator, authStatUseCase);
  }
}
