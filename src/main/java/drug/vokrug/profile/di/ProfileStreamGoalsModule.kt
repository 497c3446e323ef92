/*
 * Registers a Dagger subcomponent that injects ProfileStreamGoalsFragment, taking its bindings
 * from the stream goals view-model module.
 */
package drug.vokrug.profile.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.profile.presentation.streamgoals.ProfileStreamGoalsFragment

@Module
abstract class ProfileStreamGoalsModule {
    @ContributesAndroidInjector(modules = [ProfileStreamGoalsViewModelModule::class])
    abstract fun getProfileStreamGoalFragment(): ProfileStreamGoalsFragment
}
