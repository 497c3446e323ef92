/*
 * Supplies the stream mini-profile bottom sheet with its arguments and three view models, each
 * obtained through ViewModelProvider with a Dagger-backed factory. The mini-profile and
 * notifications view models are owned by the bottom sheet itself. The viewers-list view model is
 * owned by the host activity, so it is shared beyond this sheet.
 */
package drug.vokrug.video.di

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.activity.IProfileNotificationsViewModel
import drug.vokrug.activity.profile.ProfileNotificationsViewModel
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.video.presentation.bottomsheets.miniprofile.IStreamMiniProfileBSViewModel
import drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamMiniProfileBSFragment
import drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamMiniProfileBSViewModel
import drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamUserBSArgs
import drug.vokrug.video.presentation.bottomsheets.viewerslist.IStreamUsersViewModel
import drug.vokrug.video.presentation.bottomsheets.viewerslist.StreamUsersViewModelImpl

@Module
class StreamMiniProfileBSViewModelModule {

    @Provides
    fun provideStreamMiniProfileBSViewModel(
        fragment: StreamMiniProfileBSFragment,
        factory: DaggerViewModelFactory<StreamMiniProfileBSViewModel>
    ): IStreamMiniProfileBSViewModel {
        return ViewModelProvider(fragment, factory).get(StreamMiniProfileBSViewModel::class.java)
    }

    @Provides
    fun provideBSArgs(
        fragment: StreamMiniProfileBSFragment
    ): StreamUserBSArgs {
        // The arguments are read from the fragment's args property when the binding is resolved.
        return fragment.args
    }

    @Provides
    fun provideStreamUsersViewModel(
                                      fragment: StreamMiniProfileBSFragment,
                                      factory: DaggerViewModelFactory<StreamUsersViewModelImpl>
    ): IStreamUsersViewModel {
        // With the activity as owner, this is the same StreamUsersViewModelImpl that any other
        // fragment of that activity gets by asking the activity, so its state outlives this sheet.
        return ViewModelProvider(fragment.requireActivity(), factory).get(StreamUsersViewModelImpl::class.java)
    }

    @Provides
    fun provideNotificationsViewModel(
        fragment: StreamMiniProfileBSFragment,
        factory: DaggerViewModelFactory<ProfileNotificationsViewModel>
    ): IProfileNotificationsViewModel {
        // This view model is owned by the sheet, so it is cleared along with the sheet's view
        // model store, unlike the viewers-list one.
        return ViewModelProvider(fragment, factory).get(ProfileNotificationsViewModel::class.java)
    }
}
