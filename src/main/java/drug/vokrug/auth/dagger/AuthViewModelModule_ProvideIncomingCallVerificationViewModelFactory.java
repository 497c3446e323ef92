/*
 * Dagger factory that supplies an IAuthIncomingCallVerificationViewModel: each get() fetches an
 * AuthFragmentIncomingCallPinVerification and a DaggerViewModelFactory from its two providers and
 * delegates to the module's provideIncomingCallVerificationViewModel. The static create builds the
 * factory, and the static provide method performs the provision directly, refusing a null result.
 */
package drug.vokrug.auth.dagger;

import dagger.internal.Factory;

import com.lannetia.auth.presentation.AuthIncomingCallVerificationViewModelImpl;
import com.lannetia.auth.presentation.IAuthIncomingCallVerificationViewModel;

import javax.inject.Provider;

import drug.vokrug.auth.presentation.AuthFragmentIncomingCallPinVerification;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

public final class AuthViewModelModule_ProvideIncomingCallVerificationViewModelFactory implements Factory {
  private final AuthViewModelModule module;

  /**
   * Raw provider; its value is cast to AuthFragmentIncomingCallPinVerification in get().
   */
  private final Provider fragmentProvider;

  /**
   * Raw provider whose value is cast to DaggerViewModelFactory, which the static method types as
   * producing AuthIncomingCallVerificationViewModelImpl.
   */
  private final Provider factoryProvider;

  public AuthViewModelModule_ProvideIncomingCallVerificationViewModelFactory(
      AuthViewModelModule module,
      Provider fragmentProvider,
      Provider factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IAuthIncomingCallVerificationViewModel get() {
    return provideIncomingCallVerificationViewModel(module,
        (AuthFragmentIncomingCallPinVerification) fragmentProvider.get(),
        (DaggerViewModelFactory) factoryProvider.get());
  }

  public static AuthViewModelModule_ProvideIncomingCallVerificationViewModelFactory create(
      AuthViewModelModule module,
      Provider fragmentProvider,
      Provider factoryProvider) {
    return new AuthViewModelModule_ProvideIncomingCallVerificationViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IAuthIncomingCallVerificationViewModel provideIncomingCallVerificationViewModel(
      AuthViewModelModule instance, AuthFragmentIncomingCallPinVerification fragment,
      DaggerViewModelFactory<AuthIncomingCallVerificationViewModelImpl> factory) {
    IAuthIncomingCallVerificationViewModel model = instance.provideIncomingCallVerificationViewModel(fragment,
        factory);
    // A null model from the module raises NullPointerException here.
    dagger.internal.Preconditions.checkNotNullFromProvides(model);
    return model;
  }
}
