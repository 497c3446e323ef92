/*
 * Registers a Dagger subcomponent that injects ProfileSubscriptionsDataFragment, taking its
 * view-model bindings from the subscriptions data view-model module.
 */
package drug.vokrug.profile.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.profile.presentation.subscriptionsdata.ProfileSubscriptionsDataFragment

@Module
abstract class ProfileSubscriptionsDataFragmentModule {

    @ContributesAndroidInjector(modules = [ProfileSubscriptionsDataFragmentViewModelModule::class])
    abstract fun getFragment(): ProfileSubscriptionsDataFragment
}
