/*
 * Builds AuthNavigatorImpl from five dependencies: auth use cases, config use cases, a common
 * navigator, a support navigator and an auth statistics use case. The factory keeps only their
 * providers. get() resolves them in field order and passes the values through newInstance to the
 * constructor. create() returns a factory wired from the providers, and newInstance lets callers
 * construct the navigator from values they already hold.
 */
package com.lannetia.auth.presentation;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.messaging.chat.navigator.ISupportNavigator;
import drug.vokrug.stats.IAuthStatUseCase;

@SuppressWarnings("unchecked")
public final class AuthNavigatorImpl_Factory implements dagger.internal.Factory<AuthNavigatorImpl> {
  private final javax.inject.Provider<IAuthUseCases> authUseCasesProvider;

  private final javax.inject.Provider<IConfigUseCases> configUseCasesProvider;

  /**
   * Both navigator dependencies are taken by interface type, so the surrounding graph chooses
   * their implementations, not this class.
   */
  private final javax.inject.Provider<ICommonNavigator> commonNavigatorProvider;

  private final javax.inject.Provider<ISupportNavigator> supportNavigatorProvider;

  private final javax.inject.Provider<IAuthStatUseCase> authStatUseCaseProvider;

  public AuthNavigatorImpl_Factory(
      javax.inject.Provider<IAuthUseCases> authUseCasesProvider,
      javax.inject.Provider<IConfigUseCases> configUseCasesProvider,
      javax.inject.Provider<ICommonNavigator> commonNavigatorProvider,
      javax.inject.Provider<ISupportNavigator> supportNavigatorProvider,
      javax.inject.Provider<IAuthStatUseCase> authStatUseCaseProvider) {
    this.authUseCasesProvider = authUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.supportNavigatorProvider = supportNavigatorProvider;
    this.authStatUseCaseProvider = authStatUseCaseProvider;
  }

  @Override
  public AuthNavigatorImpl get() {
    // Every call constructs a separate AuthNavigatorImpl; nothing in this class makes it a single
    // shared instance.
    return newInstance(
        authUseCasesProvider.get(),
        configUseCasesProvider.get(),
        commonNavigatorProvider.get(),
        supportNavigatorProvider.get(),
        authStatUseCaseProvider.get());
  }

  public static AuthNavigatorImpl_Factory create(
      javax.inject.Provider<IAuthUseCases> authUseCasesProvider,
      javax.inject.Provider<IConfigUseCases> configUseCasesProvider,
      javax.inject.Provider<ICommonNavigator> commonNavigatorProvider,
      javax.inject.Provider<ISupportNavigator> supportNavigatorProvider,
      javax.inject.Provider<IAuthStatUseCase> authStatUseCaseProvider) {
    return new AuthNavigatorImpl_Factory(
        authUseCasesProvider,
        configUseCasesProvider,
        commonNavigatorProvider,
        supportNavigatorProvider,
        authStatUseCaseProvider);
  }

  /**
   * Proxies
   * {@link AuthNavigatorImpl#AuthNavigatorImpl(IAuthUseCases, IConfigUseCases, ICommonNavigator, ISupportNavigator, IAuthStatUseCase)}.
   */
  public static AuthNavigatorImpl newInstance(
      IAuthUseCases authUseCases,
      IConfigUseCases configUseCases,
      ICommonNavigator commonNavigator,
      ISupportNavigator supportNavigator,
      IAuthStatUseCase authStatUseCase) {
    // The values reach the constructor without null checks, in the same order as the fields.
    return new AuthNavigatorImpl(
        authUseCases, configUseCases, commonNavigator, supportNavigator, authStatUseCase);
  }
}
