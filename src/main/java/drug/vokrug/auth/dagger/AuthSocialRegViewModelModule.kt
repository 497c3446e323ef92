/*
 * Supplies the social registration fragment's dependencies from the fragment itself: a stat source
 * string read from its arguments, a view model stored in the fragment, and a navigator stored in
 * the host activity.
 */
package drug.vokrug.auth.dagger

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.activity.auth.abtest.AuthSocialRegFragment
import drug.vokrug.activity.auth.abtest.AuthSocialRegSocialViewModel
import drug.vokrug.activity.auth.abtest.IAuthSocialRegFragmentViewModel
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel
import drug.vokrug.uikit.navigation.ICommandNavigator

@Module
class AuthSocialRegViewModelModule {

    @Provides
    fun provideStatSource(fragment: AuthSocialRegFragment): String {
        // If the arguments bundle or the "statSource" key is missing, the result is an empty
        // string rather than null.
        return fragment.arguments?.getString("statSource") ?: ""
    }

    @Provides
    fun provideAuthRegAbTestViewModel(
        fragment: AuthSocialRegFragment,
        factory: DaggerViewModelFactory<AuthSocialRegSocialViewModel>
    ): IAuthSocialRegFragmentViewModel {
        return ViewModelProvider(fragment, factory).get(AuthSocialRegSocialViewModel::class.java)
    }

    @Provides
    fun provideCommandNavigator(fragment: AuthSocialRegFragment): ICommandNavigator {
        // The provider is keyed to the activity, not the fragment, so every fragment of that
        // activity that asks here gets the same CommandNavigatorViewModel instance.
        return ViewModelProvider(fragment.requireActivity()).get(CommandNavigatorViewModel::class.java)
    }
}
