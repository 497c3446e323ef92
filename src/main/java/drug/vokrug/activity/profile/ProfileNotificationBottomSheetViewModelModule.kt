/*
 * Provides the sheet's view model through a ViewModelProvider keyed on the hosting activity. Every
 * sheet shown in that activity therefore gets the same ProfileNotificationsViewModel, built by the
 * Dagger factory and exposed only as its interface.
 */
package drug.vokrug.activity.profile

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.activity.IProfileNotificationsViewModel
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class ProfileNotificationBottomSheetViewModelModule {

    @Provides
    fun provideViewModel(
        fragment: ProfileNotificationBottomSheet,
        factory: DaggerViewModelFactory<ProfileNotificationsViewModel>
    ): IProfileNotificationsViewModel =
        ViewModelProvider(fragment.requireActivity(), factory)[ProfileNotificationsViewModel::class.java]
}
