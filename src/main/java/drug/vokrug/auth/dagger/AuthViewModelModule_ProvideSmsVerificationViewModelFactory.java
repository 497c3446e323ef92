/*
 * Supplies the SMS-verification view model to the dependency graph as a Dagger Factory. get()
 * pulls the fragment and a DaggerViewModelFactory from their providers and hands both, with the
 * stored module, to the static provideSmsVerificationViewModel helper. That helper delegates to
 * the module and rejects a null result. The constructor and create only store references, so no
 * provider is resolved until get() runs.
 */
package drug.vokrug.auth.dagger;

import dagger.internal.Factory;

import com.lannetia.auth.presentation.AuthSmsVerificationViewModelImpl;
import com.lannetia.auth.presentation.IAuthSmsVerificationViewModel;

import javax.inject.Provider;

import drug.vokrug.auth.presentation.AuthFragmentSmsVerification;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

public final class AuthViewModelModule_ProvideSmsVerificationViewModelFactory implements Factory<IAuthSmsVerificationViewModel> {
  /**
   * The module whose own provideSmsVerificationViewModel builds the view model; it is held so each
   * get() can call it again.
   */
  private final AuthViewModelModule module;

  private final Provider<AuthFragmentSmsVerification> fragmentProvider;

  private final Provider<DaggerViewModelFactory<AuthSmsVerificationViewModelImpl>> factoryProvider;

  public AuthViewModelModule_ProvideSmsVerificationViewModelFactory(AuthViewModelModule module,
      Provider<AuthFragmentSmsVerification> fragmentProvider,
      Provider<DaggerViewModelFactory<AuthSmsVerificationViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IAuthSmsVerificationViewModel get() {
    // Both providers are resolved on every get(), fragment first and then factory, so each request
    // uses whatever those providers hand out at that moment.
    return provideSmsVerificationViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static AuthViewModelModule_ProvideSmsVerificationViewModelFactory create(
      AuthViewModelModule module, Provider<AuthFragmentSmsVerification> fragmentProvider,
      Provider<DaggerViewModelFactory<AuthSmsVerificationViewModelImpl>> factoryProvider) {
    return new AuthViewModelModule_ProvideSmsVerificationViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IAuthSmsVerificationViewModel provideSmsVerificationViewModel(
      AuthViewModelModule instance, AuthFragmentSmsVerification fragment,
      DaggerViewModelFactory<AuthSmsVerificationViewModelImpl> factory) {
    // The result passes through dagger.internal.Preconditions.h before it is returned. Callers of get() and direct callers
    // of this static method both go through that step.
    IAuthSmsVerificationViewModel model = instance.provideSmsVerificationViewModel(fragment, factory);
    // checkNotNullFromProvides throws a NullPointerException if the module returned null, so a
    // null view model never leaves this method.
    dagger.internal.Preconditions.checkNotNullFromProvides(model);
    return model;
  }
}
