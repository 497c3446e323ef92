/*
 * Provides an IResourcesProvider for injection by asking the module to build or obtain it from the
 * PurchasingBottomSheet supplied by the fragment provider. get fetches the fragment and delegates
 * to the static provideResourcesProvider, which rejects null.
 */
package drug.vokrug.uikit.bottomsheet.purchasing;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import drug.vokrug.uikit.IResourcesProvider;

public final class PurchasingBottomSheetViewModelModule_ProvideResourcesProviderFactory implements Factory<IResourcesProvider> {
  private final PurchasingBottomSheetViewModelModule module;
  private final Provider<PurchasingBottomSheet> fragmentProvider;

  public PurchasingBottomSheetViewModelModule_ProvideResourcesProviderFactory(
      PurchasingBottomSheetViewModelModule module,
      Provider<PurchasingBottomSheet> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static PurchasingBottomSheetViewModelModule_ProvideResourcesProviderFactory create(
      PurchasingBottomSheetViewModelModule module,
      Provider<PurchasingBottomSheet> fragmentProvider) {
    return new PurchasingBottomSheetViewModelModule_ProvideResourcesProviderFactory(module, fragmentProvider);
  }

  public static IResourcesProvider provideResourcesProvider(
      PurchasingBottomSheetViewModelModule module, PurchasingBottomSheet fragment) {
    IResourcesProvider provider = module.provideResourcesProvider(fragment);
    // checkNotNull throws NullPointerException on a null result, so the view model never receives
    // a null resources provider from this path.
    Preconditions.checkNotNull(provider);
    return provider;
  }

  @Override
  public IResourcesProvider get() {
    // The fragment is fetched from its provider on each call, and nothing is cached.
    return provideResourcesProvider(module, fragmentProvider.get());
  }
}
