/*
 * Adds an in-app notification overlay to an activity's window the first time the activity reaches
 * STARTED, unless one is already there. The constructor subscribes on the UI thread to the
 * lifecycle state stream and takes only the first state at or past STARTED. It then inflates the
 * overlay and, under a translucent status bar, shifts it below that bar. Only a weak reference to
 * the activity is kept, and the subscription is disposed when the activity is destroyed.
 */
package drug.vokrug.notifications.inapp.presentation

import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle

import drug.vokrug.UIScheduler
import drug.vokrug.notifications.R
import drug.vokrug.stateAsFlowable
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.increaseMarginTopOnStatusHeight

import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers

import java.lang.ref.WeakReference

class InAppNotificatorBinding(private val activityWeakReference: WeakReference<AppCompatActivity>) {

    init {
        // This check runs once at construction; attachNotificationView repeats it when the view is
        // attached, so an overlay added in between is not duplicated.
        activityWeakReference.get()?.takeIf { !it.notificationsViewAttached() }?.also { activity ->
            activity.lifecycle.stateAsFlowable()
                .observeOn(UIScheduler.uiThread())
                .filter { it.isAtLeast(Lifecycle.State.STARTED) }
                .firstElement()
                .subscribeWithLogError { _ ->
                    activity.attachNotificationView()
                }
                .disposeBy(activity.lifecycle.disposers.onDestroy)
        }
    }

    private fun AppCompatActivity.attachNotificationView() {
        (findViewById(android.R.id.content) as FrameLayout?)?.also { content ->
            val notificationTarget = content.parent.parent as ViewGroup? ?: content
            if (notificationTarget.findViewById<View>(R.id.inapp_notification_root) == null) {
                // With a root given, View.inflate attaches the layout to notificationTarget and
                // returns that root, so the margin step below searches in_app_root from
                // notificationTarget's subtree.
                View.inflate(this, R.layout.partial_innapp_notification, notificationTarget)
                    .increaseMarginTopOnStatusHeightIfNeed()
            }
        }

    }

    private fun View.increaseMarginTopOnStatusHeightIfNeed() {
        val activity = activityWeakReference.get() ?: return
        // A translucent status bar lets the window draw beneath it, so without this offset the top
        // of the notification would sit under the bar.
        if (activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS > 0) {
            findViewById<ViewGroup?>(R.id.in_app_root)?.increaseMarginTopOnStatusHeight()
        }
    }

    private fun AppCompatActivity.notificationsViewAttached() = findViewById<View?>(R.id.inapp_notification_root) != null
}
