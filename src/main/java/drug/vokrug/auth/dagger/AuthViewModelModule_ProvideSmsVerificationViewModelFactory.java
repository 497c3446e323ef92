package drug.vokrug.auth.dagger;

import ad.c_2;

import com.lannetia.auth.presentation.AuthSmsVerificationViewModelImpl;
import com.lannetia.auth.presentation.IAuthSmsVerificationViewModel;

import dn.a_2;

import drug.vokrug.auth.presentation.AuthFragmentSmsVerification;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

/**
 * Supplies the SMS verification view model by delegating to the module. This class caches nothing,
 * so every get() calls the module again.
 */
public final class AuthViewModelModule_ProvideSmsVerificationViewModelFactory implements c_2<IAuthSmsVerificationViewModel> {
  private final AuthViewModelModule module;

  private final a_2<AuthFragmentSmsVerification> fragmentProvider;

  private final a_2<DaggerViewModelFactory<AuthSmsVerificationViewModelImpl>> factoryProvider;

  public AuthViewModelModule_ProvideSmsVerificationViewModelFactory(AuthViewModelModule module,
      a_2<AuthFragmentSmsVerification> fragmentProvider,
      a_2<DaggerViewModelFactory<AuthSmsVerificationViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IAuthSmsVerificationViewModel get() {
    // Java evaluates arguments left to right, so the fragment is fetched before the view model
    // factory on every call.
    return provideSmsVerificationViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static AuthViewModelModule_ProvideSmsVerificationViewModelFactory create(
      AuthViewModelModule module, a_2<AuthFragmentSmsVerification> fragmentProvider,
      a_2<DaggerViewModelFactory<AuthSmsVerificationViewModelImpl>> factoryProvider) {
    return new AuthViewModelModule_ProvideSmsVerificationViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IAuthSmsVerificationViewModel provideSmsVerificationViewModel(
      AuthViewModelModule instance, AuthFragmentSmsVerification fragment,
      DaggerViewModelFactory<AuthSmsVerificationViewModelImpl> factory) {
    // The result passes through a.a_2.h before it is returned. Callers of get() and direct callers
    // of this static method both go through that step.
    IAuthSmsVerificationViewModel model = instance.provideSmsVerificationViewModel(fragment, factory);
    a.a_2.h(model);
    return model;
  }
}
