/*
 * Constructs AcceptAgreementViewModel directly from three dependencies: auth use cases, agreement
 * use cases and a command navigator. Each get() pulls a value from each provider in that order and
 * passes them to newInstance, which calls the constructor. create() and newInstance let other
 * wiring code build the factory or the view model without going through get().
 */
package com.lannetia.auth.presentation;

import drug.vokrug.auth.domain.IAgreementUseCases;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.uikit.navigation.ICommandNavigator;

@SuppressWarnings("unchecked")
public final class AcceptAgreementViewModel_Factory implements dagger.internal.Factory<AcceptAgreementViewModel> {
  /**
   * Providers are held rather than values, so each get() uses whatever the providers yield at call
   * time.
   */
  private final javax.inject.Provider<IAuthUseCases> authUseCasesProvider;

  private final javax.inject.Provider<IAgreementUseCases> agreementUseCasesProvider;

  private final javax.inject.Provider<ICommandNavigator> commandNavigatorProvider;

  public AcceptAgreementViewModel_Factory(
      javax.inject.Provider<IAuthUseCases> authUseCasesProvider,
      javax.inject.Provider<IAgreementUseCases> agreementUseCasesProvider,
      javax.inject.Provider<ICommandNavigator> commandNavigatorProvider) {
    this.authUseCasesProvider = authUseCasesProvider;
    this.agreementUseCasesProvider = agreementUseCasesProvider;
    this.commandNavigatorProvider = commandNavigatorProvider;
  }

  @Override
  public AcceptAgreementViewModel get() {
    // Creates a new view model on every call; this factory shares no instance between calls.
    return newInstance(
        authUseCasesProvider.get(),
        agreementUseCasesProvider.get(),
        commandNavigatorProvider.get());
  }

  public static AcceptAgreementViewModel_Factory create(
      javax.inject.Provider<IAuthUseCases> authUseCasesProvider,
      javax.inject.Provider<IAgreementUseCases> agreementUseCasesProvider,
      javax.inject.Provider<ICommandNavigator> commandNavigatorProvider) {
    return new AcceptAgreementViewModel_Factory(
        authUseCasesProvider, agreementUseCasesProvider, commandNavigatorProvider);
  }

  /** Proxies {@link AcceptAgreementViewModel#AcceptAgreementViewModel(IAuthUseCases, IAgreementUseCases, ICommandNavigator)}. */
  public static AcceptAgreementViewModel newInstance(
      IAuthUseCases authUseCases,
      IAgreementUseCases agreementUseCases,
      ICommandNavigator commandNavigator) {
    // Unlike the module-backed factories, no null check is applied; the constructor receives the
    // values exactly as the providers return them.
    return new AcceptAgreementViewModel(authUseCases, agreementUseCases, commandNavigator);
  }
}
