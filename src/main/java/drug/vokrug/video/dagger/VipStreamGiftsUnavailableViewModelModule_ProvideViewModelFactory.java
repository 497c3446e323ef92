/*
 * Supplies the view model interface for the VIP stream gift bottom sheet by delegating to a module
 * method. On each call, get() takes the fragment and the view-model factory from their providers.
 * It passes them, together with the held module, to the static provideViewModel, which calls the
 * module and rejects a null result.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose.vip.IVipStreamGiftUnavailableBottomSheetViewModel;
import drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose.vip.VipStreamGiftUnavailableBottomSheetFragment;
import drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose.vip.VipStreamGiftUnavailableBottomSheetViewModel;

public final class VipStreamGiftsUnavailableViewModelModule_ProvideViewModelFactory implements Factory<IVipStreamGiftUnavailableBottomSheetViewModel> {
    private final Provider<DaggerViewModelFactory<VipStreamGiftUnavailableBottomSheetViewModel>> factoryProvider;
    private final Provider<VipStreamGiftUnavailableBottomSheetFragment> fragmentProvider;
    private final VipStreamGiftsUnavailableViewModelModule module;

    /**
     * The argument order is module, fragment provider, then factory provider. The two providers
     * have different generic types, so swapping them is a compile error rather than a silent
     * mix-up.
     */
    public VipStreamGiftsUnavailableViewModelModule_ProvideViewModelFactory(VipStreamGiftsUnavailableViewModelModule vipStreamGiftsUnavailableViewModelModule, Provider<VipStreamGiftUnavailableBottomSheetFragment> provider, Provider<DaggerViewModelFactory<VipStreamGiftUnavailableBottomSheetViewModel>> provider2) {
        this.module = vipStreamGiftsUnavailableViewModelModule;
        this.fragmentProvider = provider;
        this.factoryProvider = provider2;
    }

    public static VipStreamGiftsUnavailableViewModelModule_ProvideViewModelFactory create(VipStreamGiftsUnavailableViewModelModule vipStreamGiftsUnavailableViewModelModule, Provider<VipStreamGiftUnavailableBottomSheetFragment> provider, Provider<DaggerViewModelFactory<VipStreamGiftUnavailableBottomSheetViewModel>> provider2) {
        return new VipStreamGiftsUnavailableViewModelModule_ProvideViewModelFactory(vipStreamGiftsUnavailableViewModelModule, provider, provider2);
    }

    @Override
    public IVipStreamGiftUnavailableBottomSheetViewModel get() {
        // Nothing is cached here, so every call asks both providers again. Whether a new or an
        // existing view model comes back depends on the module method.
        return provideViewModel(this.module, this.fragmentProvider.get(), this.factoryProvider.get());
    }

    /**
     * Static, so a caller that already holds the module, fragment and factory can skip the
     * providers. The module method takes the fragment first, then the factory.
     */
    public static IVipStreamGiftUnavailableBottomSheetViewModel provideViewModel(VipStreamGiftsUnavailableViewModelModule vipStreamGiftsUnavailableViewModelModule, VipStreamGiftUnavailableBottomSheetFragment vipStreamGiftUnavailableBottomSheetFragment, DaggerViewModelFactory<VipStreamGiftUnavailableBottomSheetViewModel> daggerViewModelFactory) {
        IVipStreamGiftUnavailableBottomSheetViewModel model = vipStreamGiftsUnavailableViewModelModule.provideViewModel(vipStreamGiftUnavailableBottomSheetFragment, daggerViewModelFactory);
        // A null from the module stops here with a NullPointerException instead of being injected.
        Preconditions.checkNotNull(model);
        return model;
    }
}
