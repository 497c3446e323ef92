/*
 * Registers a Dagger Android injector for LikesAndCommentsNotificationListFragment whose
 * subcomponent installs LikesAndCommentsNotificationListModule.
 */
package drug.vokrug.notificationlist.presentation.view

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class LikesAndCommentsNotificationListFragmentModule {

    @ContributesAndroidInjector(modules = [
        LikesAndCommentsNotificationListModule::class])
    abstract fun contributeGuestNotificationList(): LikesAndCommentsNotificationListFragment
}
