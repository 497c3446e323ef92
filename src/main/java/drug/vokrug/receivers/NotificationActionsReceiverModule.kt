/*
 * Dagger module that has dagger-android generate an injector for NotificationActionsReceiver.
 */
package drug.vokrug.receivers

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class NotificationActionsReceiverModule{
    @ContributesAndroidInjector
    abstract fun contributeReceiver() : NotificationActionsReceiver
}
