package com.lannetia.auth.presentation;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.messaging.chat.navigator.ISupportNavigator;
import drug.vokrug.stats.IAuthStatUseCase;

/**
 * Builds AuthNavigatorImpl from auth use cases, config use cases, the common navigator, the
 * support navigator and auth stats.
 */
@SuppressWarnings("unchecked")
public final class AuthNavigatorImpl_Factory implements ad.c_2<AuthNavigatorImpl> {
  private final dn.a_2<IAuthUseCases> authUseCasesProvider;

  private final dn.a_2<IConfigUseCases> configUseCasesProvider;

  private final dn.a_2<ICommonNavigator> commonNavigatorProvider;

  private final dn.a_2<ISupportNavigator> supportNavigatorProvider;

  private final dn.a_2<IAuthStatUseCase> authStatUseCaseProvider;

  public AuthNavigatorImpl_Factory(
      dn.a_2<IAuthUseCases> authUseCasesProvider,
      dn.a_2<IConfigUseCases> configUseCasesProvider,
      dn.a_2<ICommonNavigator> commonNavigatorProvider,
      dn.a_2<ISupportNavigator> supportNavigatorProvider,
      dn.a_2<IAuthStatUseCase> authStatUseCaseProvider) {
    this.authUseCasesProvider = authUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.supportNavigatorProvider = supportNavigatorProvider;
    this.authStatUseCaseProvider = authStatUseCaseProvider;
  }

  /**
   * All five providers are read left to right on every call, and a new AuthNavigatorImpl is
   * created each time. Any sharing must come from the providers.
   */
  @Override
  public AuthNavigatorImpl get() {
    return newInstance(
        authUseCasesProvider.get(),
        configUseCasesProvider.get(),
        commonNavigatorProvider.get(),
        supportNavigatorProvider.get(),
        authStatUseCaseProvider.get());
  }

  /**
   * Only stores the providers. Nothing is resolved until get().
   */
  public static AuthNavigatorImpl_Factory create(
      dn.a_2<IAuthUseCases> authUseCasesProvider,
      dn.a_2<IConfigUseCases> configUseCasesProvider,
      dn.a_2<ICommonNavigator> commonNavigatorProvider,
      dn.a_2<ISupportNavigator> supportNavigatorProvider,
      dn.a_2<IAuthStatUseCase> authStatUseCaseProvider) {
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
    // Argument order follows the constructor. The five types differ, so a wrong order fails to
    // compile rather than misrouting a dependency.
    return new AuthNavigatorImpl(
        authUseCases, configUseCases, commonNavigator, supportNavigator, authStatUseCase);
  }
}
