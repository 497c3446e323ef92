/*
 * Dagger factory that supplies an ILauncherViewModel by calling
 * LauncherViewModelModule.provideLauncherViewModel with the current LauncherFragment and a
 * DaggerViewModelFactory for LauncherViewModelImpl. Each get call resolves both providers again
 * and rejects a null result from the module.
 */
package drug.vokrug.launcher.presentation;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class LauncherViewModelModule_ProvideLauncherViewModelFactory implements Factory<ILauncherViewModel> {
  private final LauncherViewModelModule module;

  private final Provider<LauncherFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<LauncherViewModelImpl>> factoryProvider;

  public LauncherViewModelModule_ProvideLauncherViewModelFactory(
      LauncherViewModelModule module, Provider<LauncherFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<LauncherViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ILauncherViewModel get() {
    // Both providers are resolved before the module method runs, so a failure in either one
    // happens before any view model is requested.
    return provideLauncherViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static LauncherViewModelModule_ProvideLauncherViewModelFactory create(
      LauncherViewModelModule module, Provider<LauncherFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<LauncherViewModelImpl>> factoryProvider) {
    return new LauncherViewModelModule_ProvideLauncherViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static ILauncherViewModel provideLauncherViewModel(LauncherViewModelModule instance,
      LauncherFragment fragment, DaggerViewModelFactory<LauncherViewModelImpl> factory) {
    ILauncherViewModel model = instance.provideLauncherViewModel(fragment, factory);
    // A null from the module method throws NullPointerException here instead of being handed to
    // the caller.
    Preconditions.checkNotNull(model);
    return model;
  }
}
