/*
 * Provides the bottom sheet's view-model interface by resolving the concrete implementation
 * through ViewModelProvider with the Dagger factory.
 */
package drug.vokrug.profile.di

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.profile.presentation.fans.FansListBottomSheet
import drug.vokrug.profile.presentation.fans.FansListBottomSheetViewModelImpl
import drug.vokrug.profile.presentation.fans.IFansListBottomSheetViewModel

@Module
class FansListViewModelModule {

    @Provides
    fun provideViewModel(
            fragment: FansListBottomSheet,
            factory: DaggerViewModelFactory<FansListBottomSheetViewModelImpl>
    ): IFansListBottomSheetViewModel {
        // The sheet itself is the owner, so unlike the page module the view model is not shared
        // with a parent fragment and lives only as long as the sheet's own store.
        return ViewModelProvider(fragment, factory).get(FansListBottomSheetViewModelImpl::class.java)
    }
}
