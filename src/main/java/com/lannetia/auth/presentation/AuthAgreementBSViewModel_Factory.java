/*
 * Constructs AuthAgreementBSViewModel from agreement use cases, an AuthType, a command navigator
 * and a String source. get() resolves all four providers in field order and passes the values
 * through newInstance to the constructor. create() builds the factory from the same four
 * providers.
 */
package com.lannetia.auth.presentation;

import drug.vokrug.auth.domain.AuthType;
import drug.vokrug.auth.domain.IAgreementUseCases;
import drug.vokrug.uikit.navigation.ICommandNavigator;

@SuppressWarnings("unchecked")
public final class AuthAgreementBSViewModel_Factory implements dagger.internal.Factory<AuthAgreementBSViewModel> {
  private final javax.inject.Provider<IAgreementUseCases> agreementUseCasesProvider;

  /**
   * AuthType and String are plain type keys, so the values these providers yield depend entirely
   * on how the surrounding injection graph binds those types.
   */
  private final javax.inject.Provider<AuthType> authTypeProvider;

  private final javax.inject.Provider<ICommandNavigator> commandNavigatorProvider;

  /**
   * Keyed only by String, so the text reaching the view model is whatever String binding the
   * enclosing graph supplies.
   */
  private final javax.inject.Provider<String> sourceProvider;

  public AuthAgreementBSViewModel_Factory(
      javax.inject.Provider<IAgreementUseCases> agreementUseCasesProvider,
      javax.inject.Provider<AuthType> authTypeProvider,
      javax.inject.Provider<ICommandNavigator> commandNavigatorProvider,
      javax.inject.Provider<String> sourceProvider) {
    this.agreementUseCasesProvider = agreementUseCasesProvider;
    this.authTypeProvider = authTypeProvider;
    this.commandNavigatorProvider = commandNavigatorProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public AuthAgreementBSViewModel get() {
    // Each call builds a new AuthAgreementBSViewModel with freshly resolved arguments.
    return newInstance(
        agreementUseCasesProvider.get(),
        authTypeProvider.get(),
        commandNavigatorProvider.get(),
        sourceProvider.get());
  }

  public static AuthAgreementBSViewModel_Factory create(
      javax.inject.Provider<IAgreementUseCases> agreementUseCasesProvider,
      javax.inject.Provider<AuthType> authTypeProvider,
      javax.inject.Provider<ICommandNavigator> commandNavigatorProvider,
      javax.inject.Provider<String> sourceProvider) {
    return new AuthAgreementBSViewModel_Factory(
        agreementUseCasesProvider, authTypeProvider, commandNavigatorProvider, sourceProvider);
  }

  /** Proxies {@link AuthAgreementBSViewModel#AuthAgreementBSViewModel(IAgreementUseCases, AuthType, ICommandNavigator, String)}. */
  public static AuthAgreementBSViewModel newInstance(
      IAgreementUseCases agreementUseCases,
      AuthType authType,
      ICommandNavigator commandNavigator,
      String source) {
    // Argument order must match the constructor: agreement use cases, auth type, navigator,
    // source.
    return new AuthAgreementBSViewModel(
        agreementUseCases, authType, commandNavigator, source);
  }
}
