/*
 * Declares an abstract class with one unimplemented method whose return type is the notification
 * actions receiver.
 */
package drug.vokrug.receivers.di

import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.receivers.NotificationActionsReceiver

@StabilityInferred(parameters = 1)
abstract class NotificationActionsReceiverModule {
    abstract fun contributeReceiver(): NotificationActionsReceiver
}
