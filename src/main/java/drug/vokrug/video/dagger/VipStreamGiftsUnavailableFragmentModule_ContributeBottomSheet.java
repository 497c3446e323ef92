/*
 * Binds the AndroidInjector.Factory for VipStreamGiftUnavailableBottomSheetFragment to its
 * subcomponent's factory, which gives that bottom sheet members injection through dagger.android.
 */
package drug.vokrug.video.dagger;

import dagger.android.AndroidInjector;

import drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose.vip.VipStreamGiftUnavailableBottomSheetFragment;

public abstract class VipStreamGiftsUnavailableFragmentModule_ContributeBottomSheet {

    /**
     * Private, so this holder cannot be created or subclassed from outside.
     */
    private VipStreamGiftsUnavailableFragmentModule_ContributeBottomSheet() {
    }

    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(VipStreamGiftUnavailableBottomSheetFragmentSubcomponent.Factory builder);

    public interface VipStreamGiftUnavailableBottomSheetFragmentSubcomponent extends AndroidInjector<VipStreamGiftUnavailableBottomSheetFragment> {
        /**
         * Its create(instance), inherited from AndroidInjector.Factory, builds the injector for
         * one fragment instance.
         */
        interface Factory extends AndroidInjector.Factory<VipStreamGiftUnavailableBottomSheetFragment> {
        }
    }
}
