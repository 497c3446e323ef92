/*
 * Fills the injectable fields of an AuthFragmentIncomingCallPinVerification. Five shared auth
 * dependencies are written through the static setters of AuthFragment_MembersInjector, and the
 * incoming-call verification view model is written through this class's own injectViewViewModel.
 * Each provider is asked once per injectMembers call, in declaration order, so the view model is
 * obtained last. The constructor and create only keep the six providers.
 */
package drug.vokrug.auth.presentation;

import com.lannetia.auth.presentation.IAuthIncomingCallVerificationViewModel;

import javax.inject.Provider;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.activity.auth.AuthFragment_MembersInjector;
import drug.vokrug.auth.domain.IAuthSocialRegStatSourceProvider;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.stats.IAuthStatUseCase;

import dagger.MembersInjector;

public final class AuthFragmentIncomingCallPinVerification_MembersInjector implements MembersInjector<AuthFragmentIncomingCallPinVerification> {
  /**
   * This and the next four providers feed fields set through AuthFragment_MembersInjector.
   * AuthFragmentSmsVerification and AuthFragmentWaitingForNewCode use the same five setters.
   */
  private final Provider<IAuthUseCases> authUseCasesProvider;

  private final Provider<IAuthNavigator> authNavigatorProvider;

  private final Provider<IAuthStatUseCase> authStatUseCaseProvider;

  private final Provider<IAuthSocialRegStatSourceProvider> authSocialRegStatSourceProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  /**
   * The only provider whose value this class writes itself, into the fragment's viewViewModel
   * field.
   */
  private final Provider<IAuthIncomingCallVerificationViewModel> viewViewModelProvider;

  public AuthFragmentIncomingCallPinVerification_MembersInjector(
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IAuthNavigator> authNavigatorProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider,
      Provider<IAuthSocialRegStatSourceProvider> authSocialRegStatSourceProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IAuthIncomingCallVerificationViewModel> viewViewModelProvider) {
    this.authUseCasesProvider = authUseCasesProvider;
    this.authNavigatorProvider = authNavigatorProvider;
    this.authStatUseCaseProvider = authStatUseCaseProvider;
    this.authSocialRegStatSourceProvider = authSocialRegStatSourceProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.viewViewModelProvider = viewViewModelProvider;
  }

  /**
   * Returns the instance typed only as MembersInjector, so callers reach it just through injectMembers.
   */
  public static MembersInjector<AuthFragmentIncomingCallPinVerification> create(
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IAuthNavigator> authNavigatorProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider,
      Provider<IAuthSocialRegStatSourceProvider> authSocialRegStatSourceProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IAuthIncomingCallVerificationViewModel> viewViewModelProvider) {
    return new AuthFragmentIncomingCallPinVerification_MembersInjector(authUseCasesProvider, authNavigatorProvider, authStatUseCaseProvider, authSocialRegStatSourceProvider, commonNavigatorProvider, viewViewModelProvider);
  }

  @Override
  public void injectMembers(AuthFragmentIncomingCallPinVerification instance) {
    // Values are requested in this order. If a provider throws partway, injection stops and the
    // later fields, including viewViewModel, stay unset.
    AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesProvider.get());
    AuthFragment_MembersInjector.injectAuthNavigator(instance, authNavigatorProvider.get());
    AuthFragment_MembersInjector.injectAuthStatUseCase(instance, authStatUseCaseProvider.get());
    AuthFragment_MembersInjector.injectAuthSocialRegStatSourceProvider(instance, authSocialRegStatSourceProvider.get());
    AuthFragment_MembersInjector.injectCommonNavigator(instance, commonNavigatorProvider.get());
    // The screen-specific view model is set after the five shared fields, each drawn from its
    // provider on this call.
    injectViewViewModel(instance, viewViewModelProvider.get());
  }

  public static void injectViewViewModel(AuthFragmentIncomingCallPinVerification instance,
      IAuthIncomingCallVerificationViewModel viewViewModel) {
    // Direct field assignment, so viewViewModel cannot be private to the fragment. A null argument
    // is stored as given, with no check here.
    instance.viewViewModel = viewViewModel;
  }
}
