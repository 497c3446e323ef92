package drug.vokrug.auth.dagger;

import ad.c_2;

import com.lannetia.auth.presentation.AuthIncomingCallVerificationViewModelImpl;
import com.lannetia.auth.presentation.IAuthIncomingCallVerificationViewModel;

import dn.a_2;

import drug.vokrug.auth.presentation.AuthFragmentIncomingCallPinVerification;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

/**
 * Supplies the incoming-call verification view model for AuthFragmentIncomingCallPinVerification.
 * Each get() reaches the module afresh.
 */
public final class AuthViewModelModule_ProvideIncomingCallVerificationViewModelFactory implements c_2 {
  private final AuthViewModelModule module;

  private final a_2 fragmentProvider;

  private final a_2 factoryProvider;

  public AuthViewModelModule_ProvideIncomingCallVerificationViewModelFactory(
      AuthViewModelModule module,
      a_2 fragmentProvider,
      a_2 factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IAuthIncomingCallVerificationViewModel get() {
    // Provider results are cast at runtime. A wrong fragment type throws ClassCastException, and
    // the raw factory cast leaves its type argument unchecked.
    return provideIncomingCallVerificationViewModel(module,
        (AuthFragmentIncomingCallPinVerification) fragmentProvider.get(),
        (DaggerViewModelFactory) factoryProvider.get());
  }

  public static AuthViewModelModule_ProvideIncomingCallVerificationViewModelFactory create(
      AuthViewModelModule module,
      a_2 fragmentProvider,
      a_2 factoryProvider) {
    return new AuthViewModelModule_ProvideIncomingCallVerificationViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IAuthIncomingCallVerificationViewModel provideIncomingCallVerificationViewModel(
      AuthViewModelModule instance, AuthFragmentIncomingCallPinVerification fragment,
      DaggerViewModelFactory<AuthIncomingCallVerificationViewModelImpl> factory) {
    // The caller gets back the same reference the module returned.
    IAuthIncomingCallVerificationViewModel model = instance.provideIncomingCallVerificationViewModel(fragment,
        factory);
    a.a_2.h(model);
    return model;
  }
}
