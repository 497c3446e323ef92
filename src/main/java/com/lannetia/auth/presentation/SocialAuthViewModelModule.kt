/*
 * Dagger module that supplies the social auth fragment's dependencies. The view model is built
 * through the factory and scoped to the fragment. The navigator and command provider come from the
 * activity's CommandNavigatorViewModel. The statistics source is derived from the class name of
 * the parent fragment. These providers call requireActivity or requireParentFragment, so they
 * throw unless the fragment is attached and nested in a parent.
 */
package com.lannetia.auth.presentation

import androidx.lifecycle.ViewModelProvider
import com.lannetia.auth.social.presentation.ISocialAuthViewModel
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.IIntentResultProvider
import drug.vokrug.uikit.navigation.INavigationCommandProvider

@Module
class SocialAuthViewModelModule {

    @Provides
    fun provideSocialAuthViewModel(
        fragment: SocialAuthFragment,
        factory: DaggerViewModelFactory<SocialAuthViewModelImpl>
    ): ISocialAuthViewModel {
        return ViewModelProvider(fragment, factory).get(SocialAuthViewModelImpl::class.java)
    }

    @Provides
    fun provideCommandNavigator(fragment: SocialAuthFragment): ICommandNavigator {
        // Uses the same activity-scoped ViewModelProvider lookup as the command provider below, so
        // commands the view model navigates with reach that provider's instance.
        return ViewModelProvider(fragment.requireActivity()).get(CommandNavigatorViewModel::class.java)
    }

    @Provides
    fun provideCommandProvider(fragment: SocialAuthFragment): INavigationCommandProvider {
        return ViewModelProvider(fragment.requireActivity()).get(CommandNavigatorViewModel::class.java)
    }

    @Provides
    fun provideIntentResultProvider(fragment: SocialAuthFragment): IIntentResultProvider {
        // Throws ClassCastException if the host activity does not implement IIntentResultProvider.
        return fragment.requireActivity() as IIntentResultProvider
    }

    @UnifyStatistics.Source
    @Provides
    fun provideStatSource(fragment: SocialAuthFragment): String {
        // Example: "a.b.AuthFragmentReg" becomes "AuthFragmentReg", then "Registration"; a name
        // with no dot gives index 0 and is kept whole.
        val secondSimpleClassName = fragment.requireParentFragment().javaClass.name
        val className =
            secondSimpleClassName.substring(secondSimpleClassName.lastIndexOf(".") + 1, secondSimpleClassName.length)
        // Any other parent yields "LandingScreen", which the view model reports as "FirstPage".
        return when (className) {
            "AuthFragmentReg" -> "Registration"
            "AuthFragmentLogin" -> "Login"
            else -> "LandingScreen"
        }
    }
}
