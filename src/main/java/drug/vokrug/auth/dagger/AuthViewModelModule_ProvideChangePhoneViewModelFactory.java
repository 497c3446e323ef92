/*
 * Dagger factory that, on each get(), resolves an AuthFragmentWaitingForNewCode and a
 * DaggerViewModelFactory from its providers and passes them to the module's
 * provideChangePhoneViewModel, returning the IChangePhoneViewModel it produces. The static provide
 * method runs the same provision with already-resolved arguments and rejects a null model.
 */
package drug.vokrug.auth.dagger;

import dagger.internal.Factory;

import com.lannetia.auth.presentation.ChangePhoneViewModelImpl;
import com.lannetia.auth.presentation.IChangePhoneViewModel;

import javax.inject.Provider;

import drug.vokrug.auth.presentation.AuthFragmentWaitingForNewCode;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

public final class AuthViewModelModule_ProvideChangePhoneViewModelFactory implements Factory {
  private final AuthViewModelModule module;

  private final Provider fragmentProvider;

  private final Provider factoryProvider;

  public AuthViewModelModule_ProvideChangePhoneViewModelFactory(AuthViewModelModule module,
      Provider fragmentProvider,
      Provider factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * The providers are raw, so both values are cast; a mismatched binding throws ClassCastException
   * on this call.
   */
  @Override
  public IChangePhoneViewModel get() {
    return provideChangePhoneViewModel(module, (AuthFragmentWaitingForNewCode) fragmentProvider.get(),
        (DaggerViewModelFactory) factoryProvider.get());
  }

  public static AuthViewModelModule_ProvideChangePhoneViewModelFactory create(
      AuthViewModelModule module, Provider fragmentProvider,
      Provider factoryProvider) {
    return new AuthViewModelModule_ProvideChangePhoneViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IChangePhoneViewModel provideChangePhoneViewModel(AuthViewModelModule instance,
      AuthFragmentWaitingForNewCode fragment,
      DaggerViewModelFactory<ChangePhoneViewModelImpl> factory) {
    IChangePhoneViewModel model = instance.provideChangePhoneViewModel(fragment, factory);
    // Throws NullPointerException when the module returns null, so a null view model is never
    // handed out.
    dagger.internal.Preconditions.checkNotNullFromProvides(model);
    return model;
  }
}
