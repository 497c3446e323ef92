package drug.vokrug.uikit.widget.banner;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

public final class CasinoBigBannerViewModelModule_ProvideViewModelFactory implements ad.c_2 {
   private final CasinoBigBannerViewModelModule module;

   private final dn.a_2 fragmentProvider;

   private final dn.a_2 factoryProvider;

   public CasinoBigBannerViewModelModule_ProvideViewModelFactory(CasinoBigBannerViewModelModule module,
      dn.a_2 fragmentProvider,
      dn.a_2 factoryProvider) {
      this.module = module;
      this.fragmentProvider = fragmentProvider;
      this.factoryProvider = factoryProvider;
   }

   @Override
   public ICasinoBigBannerViewModel get() {
      // Unchecked casts: a provider of another type fails here with ClassCastException, and the
      // generic type argument is not checked at all.
      return provideViewModel(module, (CasinoBigBanner) fragmentProvider.get(),
         (DaggerViewModelFactory<CasinoBigBannerViewModel>) factoryProvider.get());
   }

   public static CasinoBigBannerViewModelModule_ProvideViewModelFactory create(
      CasinoBigBannerViewModelModule module, dn.a_2 fragmentProvider,
      dn.a_2 factoryProvider) {
      return new CasinoBigBannerViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
   }

   public static ICasinoBigBannerViewModel provideViewModel(CasinoBigBannerViewModelModule instance,
      CasinoBigBanner fragment,
      DaggerViewModelFactory<CasinoBigBannerViewModel> factory) {
      // The view model always comes from the module method; this class only gathers its arguments.
      ICasinoBigBannerViewModel model = instance.provideViewModel(fragment, factory);
      a.a_2.h(model);
      return model;
   }
}
