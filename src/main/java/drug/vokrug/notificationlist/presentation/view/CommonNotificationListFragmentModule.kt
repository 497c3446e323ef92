/*
 * Registers a Dagger Android injector for CommonNotificationListFragment whose subcomponent
 * installs CommonNotificationListModule.
 */
package drug.vokrug.notificationlist.presentation.view

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class CommonNotificationListFragmentModule {

    @ContributesAndroidInjector(modules = [
        CommonNotificationListModule::class])
    abstract fun contributeCommonNotificationList(): CommonNotificationListFragment
}
