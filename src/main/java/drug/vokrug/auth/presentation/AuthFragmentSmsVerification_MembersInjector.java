/*
 * Fills the injectable fields of an AuthFragmentSmsVerification. Five shared auth dependencies go
 * through AuthFragment_MembersInjector's static setters, then the SMS-verification view model is
 * written by injectViewModel. Providers are resolved once each per injectMembers call, in field
 * order. Construction and create only store the six providers, and nothing is resolved before
 * injection.
 */
package drug.vokrug.auth.presentation;

import com.lannetia.auth.presentation.IAuthSmsVerificationViewModel;

import javax.inject.Provider;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.activity.auth.AuthFragment_MembersInjector;
import drug.vokrug.auth.domain.IAuthSocialRegStatSourceProvider;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.stats.IAuthStatUseCase;

import dagger.MembersInjector;

public final class AuthFragmentSmsVerification_MembersInjector implements MembersInjector<AuthFragmentSmsVerification> {
  /**
   * This and the next four providers match the five base-fragment fields written via
   * AuthFragment_MembersInjector.
   */
  private final Provider<IAuthUseCases> authUseCasesProvider;

  private final Provider<IAuthNavigator> authNavigatorProvider;

  private final Provider<IAuthStatUseCase> authStatUseCaseProvider;

  private final Provider<IAuthSocialRegStatSourceProvider> authSocialRegStatSourceProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  /**
   * Supplies the value for the fragment's viewModel field, the one field this class assigns
   * directly.
   */
  private final Provider<IAuthSmsVerificationViewModel> viewModelProvider;

  public AuthFragmentSmsVerification_MembersInjector(
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IAuthNavigator> authNavigatorProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider,
      Provider<IAuthSocialRegStatSourceProvider> authSocialRegStatSourceProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IAuthSmsVerificationViewModel> viewModelProvider) {
    this.authUseCasesProvider = authUseCasesProvider;
    this.authNavigatorProvider = authNavigatorProvider;
    this.authStatUseCaseProvider = authStatUseCaseProvider;
    this.authSocialRegStatSourceProvider = authSocialRegStatSourceProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers use it only through injectMembers.
   */
  public static MembersInjector<AuthFragmentSmsVerification> create(
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IAuthNavigator> authNavigatorProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider,
      Provider<IAuthSocialRegStatSourceProvider> authSocialRegStatSourceProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IAuthSmsVerificationViewModel> viewModelProvider) {
    return new AuthFragmentSmsVerification_MembersInjector(authUseCasesProvider, authNavigatorProvider, authStatUseCaseProvider, authSocialRegStatSourceProvider, commonNavigatorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(AuthFragmentSmsVerification instance) {
    // The order is fixed: use cases, navigator, stat use case, stat source, common navigator, then
    // view model. A throwing provider leaves every later field unset.
    AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesProvider.get());
    AuthFragment_MembersInjector.injectAuthNavigator(instance, authNavigatorProvider.get());
    AuthFragment_MembersInjector.injectAuthStatUseCase(instance, authStatUseCaseProvider.get());
    AuthFragment_MembersInjector.injectAuthSocialRegStatSourceProvider(instance, authSocialRegStatSourceProvider.get());
    AuthFragment_MembersInjector.injectCommonNavigator(instance, commonNavigatorProvider.get());
    // The view model is resolved last, after all base fields are in place on the instance.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(AuthFragmentSmsVerification instance,
      IAuthSmsVerificationViewModel viewModel) {
    // Writes viewModel straight into the fragment, which needs the field visible to this package.
    // A null value is stored without a check.
    instance.viewModel = viewModel;
  }
}
