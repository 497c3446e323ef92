/*
 * Injects an AuthFragmentIncomingCallPinVerificationInfo with auth use cases, an auth navigator
 * and a common navigator: the constructor keeps three providers, and injectMembers fetches one
 * value from each and hands it to the matching AuthFragment injector helper.
 */
package drug.vokrug.auth.presentation;

import dagger.MembersInjector;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.activity.auth.AuthFragment_MembersInjector;
import drug.vokrug.auth.domain.IAuthUseCases;

import javax.inject.Provider;

public final class AuthFragmentIncomingCallPinVerificationInfo_MembersInjector implements MembersInjector<AuthFragmentIncomingCallPinVerificationInfo> {
  private final Provider<IAuthUseCases> authUseCasesProvider;

  private final Provider<IAuthNavigator> authNavigatorProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  /**
   * Providers are only stored here, so dependencies are resolved at injection time, not when the
   * injector is built.
   */
  public AuthFragmentIncomingCallPinVerificationInfo_MembersInjector(
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IAuthNavigator> authNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    this.authUseCasesProvider = authUseCasesProvider;
    this.authNavigatorProvider = authNavigatorProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
  }

  public static MembersInjector<AuthFragmentIncomingCallPinVerificationInfo> create(
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IAuthNavigator> authNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    return new AuthFragmentIncomingCallPinVerificationInfo_MembersInjector(authUseCasesProvider, authNavigatorProvider, commonNavigatorProvider);
  }

  @Override
  public void injectMembers(AuthFragmentIncomingCallPinVerificationInfo instance) {
    // Set in the order use cases, auth navigator, common navigator, each with one get() call; the
    // helpers come from AuthFragment_MembersInjector rather than this class.
    AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesProvider.get());
    AuthFragment_MembersInjector.injectAuthNavigator(instance, authNavigatorProvider.get());
    AuthFragment_MembersInjector.injectCommonNavigator(instance, commonNavigatorProvider.get());
  }
}
