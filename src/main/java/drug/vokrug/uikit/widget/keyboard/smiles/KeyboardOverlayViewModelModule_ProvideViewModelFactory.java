package drug.vokrug.uikit.widget.keyboard.smiles;

import ad.c_2;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

/**
 * The casts in get() are unchecked; a provider yielding another type fails there with
 * ClassCastException.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class KeyboardOverlayViewModelModule_ProvideViewModelFactory implements c_2 {
  private final KeyboardOverlayViewModelModule module;

  private final dn.a_2 fragmentProvider;

  private final dn.a_2 factoryProvider;

  public KeyboardOverlayViewModelModule_ProvideViewModelFactory(
      KeyboardOverlayViewModelModule module,
      dn.a_2 fragmentProvider,
      dn.a_2 factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IKeyboardSmilesOverlayViewModel get() {
    // Nothing is cached here: every get() asks both providers and the module again.
    return provideViewModel(module, (KeyboardSmilesFragment) fragmentProvider.get(),
        (DaggerViewModelFactory) factoryProvider.get());
  }

  public static KeyboardOverlayViewModelModule_ProvideViewModelFactory create(
      KeyboardOverlayViewModelModule module,
      dn.a_2 fragmentProvider,
      dn.a_2 factoryProvider) {
    return new KeyboardOverlayViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  // Static so callers can build the view model without a factory instance.
  public static IKeyboardSmilesOverlayViewModel provideViewModel(
      KeyboardOverlayViewModelModule instance, KeyboardSmilesFragment fragment,
      DaggerViewModelFactory<KeyboardSmilesOverlayViewModel> factory) {
    IKeyboardSmilesOverlayViewModel model = instance.provideViewModel(fragment, factory);
    // null check on the provided value
    a.a_2.h(model);
    return model;
  }
}
