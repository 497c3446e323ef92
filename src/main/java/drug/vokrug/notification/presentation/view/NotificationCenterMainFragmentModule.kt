/*
 * Dagger module that makes dagger.android generate an injector subcomponent for
 * NotificationCenterMainFragment, so the fragment's dependencies can be injected.
 */
package drug.vokrug.notification.presentation.view

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class NotificationCenterMainFragmentModule {

    @ContributesAndroidInjector
    abstract fun contributeNotificationCenterMainFragment(): NotificationCenterMainFragment

}
