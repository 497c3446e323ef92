/*
 * Supplies the flag for whether VIP is hidden for a VipStreamGiftUnavailableBottomSheetFragment as
 * an injectable Boolean. Each get() fetches the fragment and lets the module's provideIsVipHidden
 * compute the flag from it.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose.vip.VipStreamGiftUnavailableBottomSheetFragment;

public final class VipStreamGiftsUnavailableViewModelModule_ProvideIsVipHiddenFactory implements Factory<Boolean> {
  private final VipStreamGiftsUnavailableViewModelModule module;

  private final Provider<VipStreamGiftUnavailableBottomSheetFragment> fragmentProvider;

  public VipStreamGiftsUnavailableViewModelModule_ProvideIsVipHiddenFactory(
      VipStreamGiftsUnavailableViewModelModule module,
      Provider<VipStreamGiftUnavailableBottomSheetFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static VipStreamGiftsUnavailableViewModelModule_ProvideIsVipHiddenFactory create(
      VipStreamGiftsUnavailableViewModelModule module,
      Provider<VipStreamGiftUnavailableBottomSheetFragment> fragmentProvider) {
    return new VipStreamGiftsUnavailableViewModelModule_ProvideIsVipHiddenFactory(module, fragmentProvider);
  }

  /**
   * The return type is a primitive boolean, so no null check applies here.
   */
  public static boolean provideIsVipHidden(VipStreamGiftsUnavailableViewModelModule module,
      VipStreamGiftUnavailableBottomSheetFragment fragment) {
    return module.provideIsVipHidden(fragment);
  }

  @Override
  public Boolean get() {
    // The boolean is autoboxed to Boolean to meet Factory<Boolean>, and the fragment is requested
    // again on every call.
    return provideIsVipHidden(module, fragmentProvider.get());
  }
}
