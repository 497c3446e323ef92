/*
 * Binds the onboarding navigator interface to its implementation as a single instance per user
 * scope.
 */
package drug.vokrug.profile.di

import dagger.Binds
import dagger.Module
import drug.vokrug.annotations.UserScope
import drug.vokrug.profile.IOnboardingNavigator
import drug.vokrug.profile.navigator.OnboardingNavigator

@Module
abstract class QuestionnaireUserModule {

    @UserScope
    @Binds
    abstract fun navigator(navigator: OnboardingNavigator): IOnboardingNavigator
}
