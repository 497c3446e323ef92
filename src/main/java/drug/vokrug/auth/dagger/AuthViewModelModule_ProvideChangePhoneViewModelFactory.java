package drug.vokrug.auth.dagger;

import ad.c_2;

import com.lannetia.auth.presentation.ChangePhoneViewModelImpl;
import com.lannetia.auth.presentation.IChangePhoneViewModel;

import dn.a_2;

import drug.vokrug.auth.presentation.AuthFragmentWaitingForNewCode;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

/**
 * Supplies the change-phone view model for AuthFragmentWaitingForNewCode. get() calls the module
 * every time; nothing is cached.
 */
public final class AuthViewModelModule_ProvideChangePhoneViewModelFactory implements c_2 {
  private final AuthViewModelModule module;

  private final a_2 fragmentProvider;

  private final a_2 factoryProvider;

  public AuthViewModelModule_ProvideChangePhoneViewModelFactory(AuthViewModelModule module,
      a_2 fragmentProvider,
      a_2 factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IChangePhoneViewModel get() {
    // Both casts happen at runtime, and the raw DaggerViewModelFactory cast leaves its type
    // argument unchecked.
    return provideChangePhoneViewModel(module, (AuthFragmentWaitingForNewCode) fragmentProvider.get(),
        (DaggerViewModelFactory) factoryProvider.get());
  }

  public static AuthViewModelModule_ProvideChangePhoneViewModelFactory create(
      AuthViewModelModule module, a_2 fragmentProvider,
      a_2 factoryProvider) {
    return new AuthViewModelModule_ProvideChangePhoneViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IChangePhoneViewModel provideChangePhoneViewModel(AuthViewModelModule instance,
      AuthFragmentWaitingForNewCode fragment,
      DaggerViewModelFactory<ChangePhoneViewModelImpl> factory) {
    // The same reference the module produced is what the caller receives.
    IChangePhoneViewModel model = instance.provideChangePhoneViewModel(fragment, factory);
    a.a_2.h(model);
    return model;
  }
}
