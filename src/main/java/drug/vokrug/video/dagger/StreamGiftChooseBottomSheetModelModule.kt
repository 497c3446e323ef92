/*
 * Supplies the gift-choosing bottom sheet with its view model, which is built through the injected
 * factory.
 */
package drug.vokrug.video.dagger

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.video.presentation.bottomsheet.IStreamGiftBottomSheetViewModel
import drug.vokrug.video.presentation.bottomsheet.StreamGiftBottomSheetViewModel
import drug.vokrug.video.presentation.bottomsheet.StreamGiftChooseBottomSheet

@Module
class StreamGiftChooseBottomSheetModelModule {

    /**
     * Scoped to the host activity rather than the sheet, so the instance outlives each dismissal
     * and is shared with anything else asking that activity's provider for this class;
     * requireActivity throws if the sheet is detached.
     */
    @Provides
    fun provideViewModel(
        fragment: StreamGiftChooseBottomSheet,
        factory: DaggerViewModelFactory<StreamGiftBottomSheetViewModel>
    ): IStreamGiftBottomSheetViewModel =
            ViewModelProvider(fragment.requireActivity(), factory)[StreamGiftBottomSheetViewModel::class.java]

}
