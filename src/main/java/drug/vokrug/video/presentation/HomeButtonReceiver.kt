/*
 * Turns Home-key presses into a Flowable. startWatch registers an inner broadcast receiver for
 * ACTION_CLOSE_SYSTEM_DIALOGS on the given context. Each such broadcast whose "reason" extra
 * equals "homekey" pushes Unit into a PublishProcessor exposed as clickFlow. Calls must pair
 * startWatch before stopWatch, because Android throws when unregistering a receiver that is not
 * registered. Subscribers see only presses that happen after they subscribe.
 */
package drug.vokrug.video.presentation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

class HomeButtonReceiver(private var context: Context) {

    private val mFilter: IntentFilter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
    private var mReceiver: InnerReceiver = InnerReceiver()
    private val clickProcessor: PublishProcessor<Unit> = PublishProcessor.create()

    val clickFlow: Flowable<Unit>
        get() = clickProcessor

    fun startWatch() {
        context.registerReceiver(mReceiver, mFilter)
    }

    fun stopWatch() {
        context.unregisterReceiver(mReceiver)
    }

    // Home button press arrives as a system-dialogs close with the "homekey" reason
    inner class InnerReceiver : BroadcastReceiver() {
        private val systemDialogReasonKey = "reason"
        private val systemDialogReasonHomeKey = "homekey"

        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
                // A missing reason extra gives null, and the press is ignored.
                intent.getStringExtra(systemDialogReasonKey)?.apply {
                    if (this == systemDialogReasonHomeKey) {
                        clickProcessor.onNext(Unit)
                    }
                }
            }
        }
    }

}
