/*
 * Supplies the smiles overlay view model on demand: get pulls a fragment and a view-model factory
 * from its two providers, casts them, and hands both to the module's provideViewModel, rejecting a
 * null result. The static create builds this factory from a module and two providers, and the
 * static provideViewModel runs the provision directly for callers that already hold the fragment
 * and view-model factory.
 */
package drug.vokrug.uikit.widget.keyboard.smiles;

import dagger.internal.Factory;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

/**
 * Raw Provider fields and the casts in get need these suppressions; a cast throws
 * ClassCastException if a provider yields an object of another type.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class KeyboardOverlayViewModelModule_ProvideViewModelFactory implements Factory {
  private final KeyboardOverlayViewModelModule module;

  private final javax.inject.Provider fragmentProvider;

  private final javax.inject.Provider factoryProvider;

  public KeyboardOverlayViewModelModule_ProvideViewModelFactory(
      KeyboardOverlayViewModelModule module,
      javax.inject.Provider fragmentProvider,
      javax.inject.Provider factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IKeyboardSmilesOverlayViewModel get() {
    // Each call asks both providers again, so whether the fragment and view-model factory are
    // shared across calls depends on those providers.
    return provideViewModel(module, (KeyboardSmilesFragment) fragmentProvider.get(),
        (DaggerViewModelFactory) factoryProvider.get());
  }

  public static KeyboardOverlayViewModelModule_ProvideViewModelFactory create(
      KeyboardOverlayViewModelModule module,
      javax.inject.Provider fragmentProvider,
      javax.inject.Provider factoryProvider) {
    return new KeyboardOverlayViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IKeyboardSmilesOverlayViewModel provideViewModel(
      KeyboardOverlayViewModelModule instance, KeyboardSmilesFragment fragment,
      DaggerViewModelFactory<KeyboardSmilesOverlayViewModel> factory) {
    // The module chooses the returned object; this method adds only the nullness check that
    // follows.
    IKeyboardSmilesOverlayViewModel model = instance.provideViewModel(fragment, factory);
    // null check on the provided value
    dagger.internal.Preconditions.checkNotNullFromProvides(model);
    return model;
  }
}
