/*
 * Provides the price as a Long by having the module compute it from the PurchasingBottomSheet
 * given by the fragment provider. The static providePrice returns a primitive long, and get boxes
 * it to satisfy Factory<Long>.
 */
package drug.vokrug.uikit.bottomsheet.purchasing;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchasingBottomSheetViewModelModule_ProvidePriceFactory implements Factory<Long> {
  private final PurchasingBottomSheetViewModelModule module;
  private final Provider<PurchasingBottomSheet> fragmentProvider;

  public PurchasingBottomSheetViewModelModule_ProvidePriceFactory(
      PurchasingBottomSheetViewModelModule module,
      Provider<PurchasingBottomSheet> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static PurchasingBottomSheetViewModelModule_ProvidePriceFactory create(
      PurchasingBottomSheetViewModelModule module,
      Provider<PurchasingBottomSheet> fragmentProvider) {
    return new PurchasingBottomSheetViewModelModule_ProvidePriceFactory(module, fragmentProvider);
  }

  public static long providePrice(PurchasingBottomSheetViewModelModule module,
      PurchasingBottomSheet fragment) {
    // The result is returned as a primitive long, so no null check is made, unlike the
    // object-valued factories beside this one.
    return module.providePrice(fragment);
  }

  @Override
  public Long get() {
    // Autoboxing turns the long into a Long here, for example 50 becomes Long.valueOf(50).
    return providePrice(module, fragmentProvider.get());
  }
}
