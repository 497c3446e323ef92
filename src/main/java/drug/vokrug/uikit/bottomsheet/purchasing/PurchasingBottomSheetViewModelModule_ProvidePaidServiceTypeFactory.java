/*
 * Provides the PaidServiceTypes value for injection by having the module read it from the
 * PurchasingBottomSheet supplied by the fragment provider. get fetches the fragment and delegates
 * to the static providePaidServiceType, which is also callable directly with a module and a
 * fragment in hand.
 */
package drug.vokrug.uikit.bottomsheet.purchasing;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import drug.vokrug.billing.PaidServiceTypes;

public final class PurchasingBottomSheetViewModelModule_ProvidePaidServiceTypeFactory implements Factory<PaidServiceTypes> {
  private final PurchasingBottomSheetViewModelModule module;
  private final Provider<PurchasingBottomSheet> fragmentProvider;

  public PurchasingBottomSheetViewModelModule_ProvidePaidServiceTypeFactory(
      PurchasingBottomSheetViewModelModule module,
      Provider<PurchasingBottomSheet> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static PurchasingBottomSheetViewModelModule_ProvidePaidServiceTypeFactory create(
      PurchasingBottomSheetViewModelModule module,
      Provider<PurchasingBottomSheet> fragmentProvider) {
    return new PurchasingBottomSheetViewModelModule_ProvidePaidServiceTypeFactory(module, fragmentProvider);
  }

  public static PaidServiceTypes providePaidServiceType(PurchasingBottomSheetViewModelModule module,
      PurchasingBottomSheet fragment) {
    PaidServiceTypes types = module.providePaidServiceType(fragment);
    // If the module yields null, checkNotNull throws NullPointerException here, so consumers of
    // PaidServiceTypes can rely on a non-null value.
    Preconditions.checkNotNull(types);
    return types;
  }

  @Override
  public PaidServiceTypes get() {
    // The fragment is fetched again on each call, and the result is not cached.
    return providePaidServiceType(module, fragmentProvider.get());
  }
}
