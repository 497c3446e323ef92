/*
 * Supplies the moderators-info view model interface by getting the implementation from a
 * ViewModelProvider owned by the bottom sheet and built with a Dagger-backed factory.
 */
package drug.vokrug.video.di

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs.IModeratorsInfoBsViewModel
import drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs.ModeratorsInfoBottomSheet
import drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs.ModeratorsInfoBsViewModelImpl

@Module
class ModeratorsInfoViewModelModule {

    @Provides
    fun provideViewModel(
        fragment: ModeratorsInfoBottomSheet,
        factory: DaggerViewModelFactory<ModeratorsInfoBsViewModelImpl>
    ): IModeratorsInfoBsViewModel {
        // With the fragment as owner, repeated requests for the same sheet return the same stored
        // view model instead of a new one.
        return ViewModelProvider(fragment, factory).get(ModeratorsInfoBsViewModelImpl::class.java)
    }
}
