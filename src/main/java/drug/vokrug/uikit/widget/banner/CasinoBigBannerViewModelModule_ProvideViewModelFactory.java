/*
 * Supplies ICasinoBigBannerViewModel to Dagger by delegating to
 * CasinoBigBannerViewModelModule.provideViewModel. Each get() pulls the fragment and the
 * DaggerViewModelFactory from their providers, casts them to the expected types, and passes them
 * with the module to the static provideViewModel. That method calls the module and requires a
 * non-null result. create is the static way to build the factory from the module and both
 * providers.
 */
package drug.vokrug.uikit.widget.banner;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

public final class CasinoBigBannerViewModelModule_ProvideViewModelFactory implements dagger.internal.Factory {
   private final CasinoBigBannerViewModelModule module;

   private final javax.inject.Provider fragmentProvider;

   private final javax.inject.Provider factoryProvider;

   public CasinoBigBannerViewModelModule_ProvideViewModelFactory(CasinoBigBannerViewModelModule module,
      javax.inject.Provider fragmentProvider,
      javax.inject.Provider factoryProvider) {
      this.module = module;
      this.fragmentProvider = fragmentProvider;
      this.factoryProvider = factoryProvider;
   }

   @Override
   public ICasinoBigBannerViewModel get() {
      // The providers are raw, so a provider yielding another type fails here with
      // ClassCastException.
      return provideViewModel(module, (CasinoBigBanner) fragmentProvider.get(),
         (DaggerViewModelFactory<CasinoBigBannerViewModel>) factoryProvider.get());
   }

   public static CasinoBigBannerViewModelModule_ProvideViewModelFactory create(
      CasinoBigBannerViewModelModule module, javax.inject.Provider fragmentProvider,
      javax.inject.Provider factoryProvider) {
      return new CasinoBigBannerViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
   }

   public static ICasinoBigBannerViewModel provideViewModel(CasinoBigBannerViewModelModule instance,
      CasinoBigBanner fragment,
      DaggerViewModelFactory<CasinoBigBannerViewModel> factory) {
      ICasinoBigBannerViewModel model = instance.provideViewModel(fragment, factory);
      // A null result from the module throws a NullPointerException instead of being injected.
      dagger.internal.Preconditions.checkNotNullFromProvides(model);
      return model;
   }
}
