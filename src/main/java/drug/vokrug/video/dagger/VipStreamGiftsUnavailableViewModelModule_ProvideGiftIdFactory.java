/*
 * Supplies the gift id for a VipStreamGiftUnavailableBottomSheetFragment as an injectable Long.
 * Each get() fetches the fragment and asks the module's provideGiftId to read the value from it.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose.vip.VipStreamGiftUnavailableBottomSheetFragment;

public final class VipStreamGiftsUnavailableViewModelModule_ProvideGiftIdFactory implements Factory<Long> {
  private final VipStreamGiftsUnavailableViewModelModule module;

  private final Provider<VipStreamGiftUnavailableBottomSheetFragment> fragmentProvider;

  public VipStreamGiftsUnavailableViewModelModule_ProvideGiftIdFactory(
      VipStreamGiftsUnavailableViewModelModule module,
      Provider<VipStreamGiftUnavailableBottomSheetFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static VipStreamGiftsUnavailableViewModelModule_ProvideGiftIdFactory create(
      VipStreamGiftsUnavailableViewModelModule module,
      Provider<VipStreamGiftUnavailableBottomSheetFragment> fragmentProvider) {
    return new VipStreamGiftsUnavailableViewModelModule_ProvideGiftIdFactory(module, fragmentProvider);
  }

  /**
   * The result is a primitive long, so unlike object-returning provides methods this one has no
   * null check.
   */
  public static long provideGiftId(VipStreamGiftsUnavailableViewModelModule module,
      VipStreamGiftUnavailableBottomSheetFragment fragment) {
    return module.provideGiftId(fragment);
  }

  @Override
  public Long get() {
    // The fragment is requested anew on every call, and the long is autoboxed to Long to fit
    // Factory<Long>.
    return provideGiftId(module, fragmentProvider.get());
  }
}
