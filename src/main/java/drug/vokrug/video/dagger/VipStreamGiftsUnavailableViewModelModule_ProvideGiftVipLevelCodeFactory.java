/*
 * Supplies the gift VIP level code read from a VipStreamGiftUnavailableBottomSheetFragment as an
 * injectable Long. get() pulls the fragment from its provider and delegates to the module's
 * provideGiftVipLevelCode every time.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose.vip.VipStreamGiftUnavailableBottomSheetFragment;

public final class VipStreamGiftsUnavailableViewModelModule_ProvideGiftVipLevelCodeFactory implements Factory<Long> {
  private final VipStreamGiftsUnavailableViewModelModule module;

  private final Provider<VipStreamGiftUnavailableBottomSheetFragment> fragmentProvider;

  public VipStreamGiftsUnavailableViewModelModule_ProvideGiftVipLevelCodeFactory(
      VipStreamGiftsUnavailableViewModelModule module,
      Provider<VipStreamGiftUnavailableBottomSheetFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static VipStreamGiftsUnavailableViewModelModule_ProvideGiftVipLevelCodeFactory create(
      VipStreamGiftsUnavailableViewModelModule module,
      Provider<VipStreamGiftUnavailableBottomSheetFragment> fragmentProvider) {
    return new VipStreamGiftsUnavailableViewModelModule_ProvideGiftVipLevelCodeFactory(module, fragmentProvider);
  }

  /**
   * The value comes back as a primitive long, so nothing needs a null check and the module alone
   * decides it from the fragment.
   */
  public static long provideGiftVipLevelCode(VipStreamGiftsUnavailableViewModelModule module,
      VipStreamGiftUnavailableBottomSheetFragment fragment) {
    return module.provideGiftVipLevelCode(fragment);
  }

  @Override
  public Long get() {
    // The long is autoboxed to Long so that it matches Factory<Long>, and no value is kept between
    // calls.
    return provideGiftVipLevelCode(module, fragmentProvider.get());
  }
}
