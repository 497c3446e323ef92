/*
 * Links the chat fragment's message-to-top state to the profile activity's options menu. On the
 * lifecycle's create event, it subscribes on the IO scheduler to the presenter's state stream. It
 * then records whether the state is active and asks the menu to redraw. The subscription is stored
 * in the activity's onCreateSubscriptions.
 */
package drug.vokrug.activity.profile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import drug.vokrug.IOScheduler
import drug.vokrug.handleThrowable
import drug.vokrug.messaging.chat.presentation.ChatFragment
import drug.vokrug.messaging.messagetotop.domain.model.ChatMessageToTopState

class MessageToTopStateObserver(private val fragment: ChatFragment, private val activity: ProfileActivity) :
    LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Without a presenter, the observer makes no subscription at all.
        val presenter = fragment.presenter ?: return
        IOScheduler.subscribeOnIO(presenter.getMessageToTopStateProcessor())
            .subscribe(
                {
                    // the options menu shows the message-to-top item only while the state is active
                    activity.messageToTopEnabled = it != ChatMessageToTopState.Inactive
                    activity.invalidateOptionsMenu()
                },
                Throwable::handleThrowable
            )
            .also { activity.onCreateSubscriptions.add(it) }
    }
}
