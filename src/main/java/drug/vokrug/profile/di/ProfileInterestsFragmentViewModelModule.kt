/*
 * Supplies the profile interests fragment with a user id read from its arguments and with its view
 * model, resolved through ViewModelProvider and the Dagger factory.
 */
package drug.vokrug.profile.di

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.profile.presentation.interests.profile.IProfileInterestsFragmentViewModel
import drug.vokrug.profile.presentation.interests.profile.ProfileInterestsFragment
import drug.vokrug.profile.presentation.interests.profile.ProfileInterestsFragmentViewModel

@Module
class ProfileInterestsFragmentViewModelModule {

    @Provides
    fun provideUserId(fragment: ProfileInterestsFragment): Long = fragment.arguments?.getLong("userId") ?: 0L

    @Provides
    fun provideViewModelInterface(
            fragment: ProfileInterestsFragment,
            factory: DaggerViewModelFactory<ProfileInterestsFragmentViewModel>
    ): IProfileInterestsFragmentViewModel {
        return ViewModelProvider(fragment, factory).get(ProfileInterestsFragmentViewModel::class.java)
    }
}
