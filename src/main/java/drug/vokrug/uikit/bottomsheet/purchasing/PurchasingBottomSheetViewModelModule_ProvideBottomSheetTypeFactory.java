/*
 * Provides a PurchasingBottomSheet.Type for injection by asking the module to derive it from the
 * PurchasingBottomSheet obtained from the fragment provider. The static provideBottomSheetType
 * does the work so it can be called without a factory instance, and get only forwards to it with a
 * freshly fetched fragment.
 */
package drug.vokrug.uikit.bottomsheet.purchasing;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurchasingBottomSheetViewModelModule_ProvideBottomSheetTypeFactory implements Factory<PurchasingBottomSheet.Type> {
  private final PurchasingBottomSheetViewModelModule module;
  private final Provider<PurchasingBottomSheet> fragmentProvider;

  public PurchasingBottomSheetViewModelModule_ProvideBottomSheetTypeFactory(
      PurchasingBottomSheetViewModelModule module,
      Provider<PurchasingBottomSheet> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static PurchasingBottomSheetViewModelModule_ProvideBottomSheetTypeFactory create(
      PurchasingBottomSheetViewModelModule module,
      Provider<PurchasingBottomSheet> fragmentProvider) {
    return new PurchasingBottomSheetViewModelModule_ProvideBottomSheetTypeFactory(module, fragmentProvider);
  }

  public static PurchasingBottomSheet.Type provideBottomSheetType(
      PurchasingBottomSheetViewModelModule module, PurchasingBottomSheet fragment) {
    PurchasingBottomSheet.Type type = module.provideBottomSheetType(fragment);
    // A null type from the module fails here with NullPointerException, so it never reaches
    // whatever consumes the type.
    Preconditions.checkNotNull(type);
    return type;
  }

  @Override
  public PurchasingBottomSheet.Type get() {
    // The fragment is resolved on every call rather than once at construction.
    return provideBottomSheetType(module, fragmentProvider.get());
  }
}
