/*
 * Supplies the bottom sheet's view model, exposed only through its interface.
 */
package drug.vokrug.video.presentation.streaming

import androidx.lifecycle.ViewModelProvider
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

class CloseStreamingBSViewModelModule {

    /**
     * Scoped to the fragment's ViewModelStore, so repeat calls return the instance the factory
     * created first.
     */
    fun provideViewModel(
        fragment: CloseStreamingBottomSheet,
        factory: DaggerViewModelFactory<CloseStreamingBSViewModel>
    ): ICloseStreamingBSViewModel {
        return ViewModelProvider(fragment, factory)[CloseStreamingBSViewModel::class.java]
    }
}
