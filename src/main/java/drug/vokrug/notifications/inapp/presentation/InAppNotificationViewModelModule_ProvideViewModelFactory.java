/*
 * Supplies IInnAppNotificationViewModel by passing the current InAppNotificationFragment and a
 * DaggerViewModelFactory from its providers to the module's provideViewModel. Both providers are
 * read again on each get call, and a null result from the module becomes a NullPointerException.
 */
package drug.vokrug.notifications.inapp.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

public final class InAppNotificationViewModelModule_ProvideViewModelFactory implements Factory {
  private final InAppNotificationViewModelModule module;

  private final Provider fragmentProvider;

  private final Provider factoryProvider;

  public InAppNotificationViewModelModule_ProvideViewModelFactory(
      InAppNotificationViewModelModule module, Provider fragmentProvider,
      Provider factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IInnAppNotificationViewModel get() {
    // Both providers are raw, so their results are cast here; the factory is cast to the raw
    // DaggerViewModelFactory and reaches the typed parameter unchecked.
    return provideViewModel(module, (InAppNotificationFragment) fragmentProvider.get(),
        (DaggerViewModelFactory) factoryProvider.get());
  }

  public static InAppNotificationViewModelModule_ProvideViewModelFactory create(
      InAppNotificationViewModelModule module,
      Provider fragmentProvider,
      Provider factoryProvider) {
    return new InAppNotificationViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IInnAppNotificationViewModel provideViewModel(
      InAppNotificationViewModelModule instance, InAppNotificationFragment fragment,
      DaggerViewModelFactory<InAppNotificationViewModel> factory) {
    // Which view model comes back, and how it relates to the fragment, is decided entirely by the
    // module method; only the non-null check follows.
    IInnAppNotificationViewModel viewModel = instance.provideViewModel(fragment, factory);
    dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
