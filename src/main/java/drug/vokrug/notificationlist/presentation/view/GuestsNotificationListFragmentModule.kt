/*
 * Registers a Dagger Android injector for GuestsNotificationListFragment whose subcomponent
 * installs GuestsNotificationListModule.
 */
package drug.vokrug.notificationlist.presentation.view

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class GuestsNotificationListFragmentModule {

    @ContributesAndroidInjector(modules = [
        GuestsNotificationListModule::class])
    abstract fun contributeGuestsNotificationList(): GuestsNotificationListFragment
}
