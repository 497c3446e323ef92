/*
 * Provides the stat source String for injection, which the module reads from the
 * PurchasingBottomSheet obtained through the fragment provider. get fetches the fragment and
 * delegates to the static provideStatSource, which refuses a null value.
 */
package drug.vokrug.uikit.bottomsheet.purchasing;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurchasingBottomSheetViewModelModule_ProvideStatSourceFactory implements Factory<String> {
  private final PurchasingBottomSheetViewModelModule module;
  private final Provider<PurchasingBottomSheet> fragmentProvider;

  public PurchasingBottomSheetViewModelModule_ProvideStatSourceFactory(
      PurchasingBottomSheetViewModelModule module,
      Provider<PurchasingBottomSheet> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static PurchasingBottomSheetViewModelModule_ProvideStatSourceFactory create(
      PurchasingBottomSheetViewModelModule module,
      Provider<PurchasingBottomSheet> fragmentProvider) {
    return new PurchasingBottomSheetViewModelModule_ProvideStatSourceFactory(module, fragmentProvider);
  }

  public static String provideStatSource(PurchasingBottomSheetViewModelModule module,
      PurchasingBottomSheet fragment) {
    String statSource = module.provideStatSource(fragment);
    // A null String from the module throws NullPointerException here, so an empty string would
    // pass this check but null would not.
    Preconditions.checkNotNull(statSource);
    return statSource;
  }

  @Override
  public String get() {
    // The fragment is resolved again on each call.
    return provideStatSource(module, fragmentProvider.get());
  }
}
