/*
 * Gives the stream goals fragment a user id from its arguments and its view model from
 * ViewModelProvider with the Dagger factory.
 */
package drug.vokrug.profile.di

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.profile.presentation.streamgoals.IProfileStreamGoalsViewModel
import drug.vokrug.profile.presentation.streamgoals.ProfileStreamGoalsFragment
import drug.vokrug.profile.presentation.streamgoals.ProfileStreamGoalsViewModel

@Module
class ProfileStreamGoalsViewModelModule {

    @Provides
    fun provideDonationsAvailable(fragment: ProfileStreamGoalsFragment): Long {
        return fragment.requireArguments().getLong("BundleUserId")
    }

    @Provides
    fun provideViewModel(fragment: ProfileStreamGoalsFragment,
                         factory: DaggerViewModelFactory<ProfileStreamGoalsViewModel>): IProfileStreamGoalsViewModel {
        return ViewModelProvider(fragment, factory).get(ProfileStreamGoalsViewModel::class.java)
    }
}
