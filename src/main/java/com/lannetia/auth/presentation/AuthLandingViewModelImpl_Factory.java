/*
 * Builds AuthLandingViewModelImpl from auth use cases, agreement use cases, a command navigator
 * and an auth statistics use case. get() draws one value from each provider in field order and
 * forwards them through newInstance to the constructor, so the factory holds only providers and
 * never a view model. create() offers the same construction from providers, and newInstance does
 * it from ready values.
 */
package com.lannetia.auth.presentation;

import drug.vokrug.auth.domain.IAgreementUseCases;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.stats.IAuthStatUseCase;
import drug.vokrug.uikit.navigation.ICommandNavigator;

@SuppressWarnings("unchecked")
public final class AuthLandingViewModelImpl_Factory implements dagger.internal.Factory<AuthLandingViewModelImpl> {
  private final javax.inject.Provider<IAuthUseCases> authUseCasesProvider;

  private final javax.inject.Provider<IAgreementUseCases> agreementUseCasesProvider;

  /**
   * The navigator is injected by its ICommandNavigator type; which implementation arrives depends
   * on the graph this factory is installed in.
   */
  private final javax.inject.Provider<ICommandNavigator> commandNavigatorProvider;

  private final javax.inject.Provider<IAuthStatUseCase> authStatUseCaseProvider;

  public AuthLandingViewModelImpl_Factory(
      javax.inject.Provider<IAuthUseCases> authUseCasesProvider,
      javax.inject.Provider<IAgreementUseCases> agreementUseCasesProvider,
      javax.inject.Provider<ICommandNavigator> commandNavigatorProvider,
      javax.inject.Provider<IAuthStatUseCase> authStatUseCaseProvider) {
    this.authUseCasesProvider = authUseCasesProvider;
    this.agreementUseCasesProvider = agreementUseCasesProvider;
    this.commandNavigatorProvider = commandNavigatorProvider;
    this.authStatUseCaseProvider = authStatUseCaseProvider;
  }

  @Override
  public AuthLandingViewModelImpl get() {
    // A new view model is created on every call.
    return newInstance(
        authUseCasesProvider.get(),
        agreementUseCasesProvider.get(),
        commandNavigatorProvider.get(),
        authStatUseCaseProvider.get());
  }

  public static AuthLandingViewModelImpl_Factory create(
      javax.inject.Provider<IAuthUseCases> authUseCasesProvider,
      javax.inject.Provider<IAgreementUseCases> agreementUseCasesProvider,
      javax.inject.Provider<ICommandNavigator> commandNavigatorProvider,
      javax.inject.Provider<IAuthStatUseCase> authStatUseCaseProvider) {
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
    // The value named agreementUseCase goes into the constructor's second slot; the order here
    // must match the constructor.
    return new AuthLandingViewModelImpl(
        authUseCases, agreementUseCase, commandNavigator, authStatUseCase);
  }
}
