/*
 * Fills the injectable fields of an AuthFragmentWaitingForNewCode. Five shared auth dependencies
 * pass through AuthFragment_MembersInjector, and an IChangePhoneViewModel is written by
 * injectViewModel. Each provider is resolved once per injectMembers call, in declaration order.
 * The constructor and create just keep the providers for later injection.
 */
package drug.vokrug.auth.presentation;

import com.lannetia.auth.presentation.IChangePhoneViewModel;

import javax.inject.Provider;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.activity.auth.AuthFragment_MembersInjector;
import drug.vokrug.auth.domain.IAuthSocialRegStatSourceProvider;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.stats.IAuthStatUseCase;

import dagger.MembersInjector;

public final class AuthFragmentWaitingForNewCode_MembersInjector implements MembersInjector<AuthFragmentWaitingForNewCode> {
  /**
   * This and the next four providers map one-to-one to the base-fragment setters in
   * AuthFragment_MembersInjector.
   */
  private final Provider<IAuthUseCases> authUseCasesProvider;

  private final Provider<IAuthNavigator> authNavigatorProvider;

  private final Provider<IAuthStatUseCase> authStatUseCaseProvider;

  private final Provider<IAuthSocialRegStatSourceProvider> authSocialRegStatSourceProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  /**
   * Provides an IChangePhoneViewModel, which this screen's viewModel field holds.
   */
  private final Provider<IChangePhoneViewModel> viewModelProvider;

  public AuthFragmentWaitingForNewCode_MembersInjector(Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IAuthNavigator> authNavigatorProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider,
      Provider<IAuthSocialRegStatSourceProvider> authSocialRegStatSourceProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IChangePhoneViewModel> viewModelProvider) {
    this.authUseCasesProvider = authUseCasesProvider;
    this.authNavigatorProvider = authNavigatorProvider;
    this.authStatUseCaseProvider = authStatUseCaseProvider;
    this.authSocialRegStatSourceProvider = authSocialRegStatSourceProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Hands back the injector as a MembersInjector, which exposes only injectMembers to callers.
   */
  public static MembersInjector<AuthFragmentWaitingForNewCode> create(
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IAuthNavigator> authNavigatorProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider,
      Provider<IAuthSocialRegStatSourceProvider> authSocialRegStatSourceProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IChangePhoneViewModel> viewModelProvider) {
    return new AuthFragmentWaitingForNewCode_MembersInjector(authUseCasesProvider, authNavigatorProvider, authStatUseCaseProvider, authSocialRegStatSourceProvider, commonNavigatorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(AuthFragmentWaitingForNewCode instance) {
    // Providers are called in this sequence. If one of them throws, the fields after it, the view
    // model included, are never assigned.
    AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesProvider.get());
    AuthFragment_MembersInjector.injectAuthNavigator(instance, authNavigatorProvider.get());
    AuthFragment_MembersInjector.injectAuthStatUseCase(instance, authStatUseCaseProvider.get());
    AuthFragment_MembersInjector.injectAuthSocialRegStatSourceProvider(instance, authSocialRegStatSourceProvider.get());
    AuthFragment_MembersInjector.injectCommonNavigator(instance, commonNavigatorProvider.get());
    // Last step: the change-phone view model is fetched and assigned once the base fields are set.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(AuthFragmentWaitingForNewCode instance,
      IChangePhoneViewModel viewModel) {
    // Plain field store, so viewModel must be reachable from this package. A null argument is
    // written as is.
    instance.viewModel = viewModel;
  }
}
