/*
 * Supplies IBannerCarouselViewModel by delegating to
 * BannerCarouselViewModelModule.provideViewModel. Each get() resolves the fragment and the
 * DaggerViewModelFactory from their providers, then the static provideViewModel calls the module
 * with them and rejects a null result.
 */
package drug.vokrug.uikit.banners;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class BannerCarouselViewModelModule_ProvideViewModelFactory implements Factory<IBannerCarouselViewModel> {
  private final BannerCarouselViewModelModule module;

  private final Provider<BannerCarouselFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<BannerCarouselViewModel>> factoryProvider;

  public BannerCarouselViewModelModule_ProvideViewModelFactory(BannerCarouselViewModelModule module,
      Provider<BannerCarouselFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<BannerCarouselViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IBannerCarouselViewModel get() {
    // Both dependencies are resolved again on every get(), so this factory holds no cached view
    // model of its own.
    return provideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  /**
   * Only stores the module and the providers; nothing is resolved until get() is called.
   */
  public static BannerCarouselViewModelModule_ProvideViewModelFactory create(
      BannerCarouselViewModelModule module, Provider<BannerCarouselFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<BannerCarouselViewModel>> factoryProvider) {
    return new BannerCarouselViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IBannerCarouselViewModel provideViewModel(BannerCarouselViewModelModule module,
      BannerCarouselFragment fragment, DaggerViewModelFactory<BannerCarouselViewModel> factory) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so the failure surfaces during injection instead of leaving the fragment holding a null view
    // model.
    return Preconditions.checkNotNull(module.provideViewModel(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
