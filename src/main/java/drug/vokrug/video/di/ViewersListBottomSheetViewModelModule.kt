/*
 * Supplies the viewers list bottom sheet with its stream users view model through a Dagger
 * provider method. The fragment and the Dagger-backed factory are injected together, and the
 * factory builds StreamUsersViewModelImpl, which is then exposed only as IStreamUsersViewModel.
 */
package drug.vokrug.video.di

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.video.presentation.bottomsheets.viewerslist.IStreamUsersViewModel
import drug.vokrug.video.presentation.bottomsheets.viewerslist.StreamUsersViewModelImpl
import drug.vokrug.video.presentation.bottomsheets.viewerslist.ViewersListBottomSheet

@Module
class ViewersListBottomSheetViewModelModule {

    @Provides
    fun provideViewModel(
        fragment: ViewersListBottomSheet,
        factory: DaggerViewModelFactory<StreamUsersViewModelImpl>
    ): IStreamUsersViewModel {
        // The owner is the host activity, not the fragment, so the instance lives in the
        // activity's store and outlives the sheet; requireActivity throws if the sheet is not
        // attached yet.
        return ViewModelProvider(fragment.requireActivity(), factory).get(StreamUsersViewModelImpl::class.java)
    }
}
