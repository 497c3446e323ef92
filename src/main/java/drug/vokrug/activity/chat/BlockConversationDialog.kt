/*
 * Shows a confirm dialog that tells the user the conversation is blocked, with a live countdown of
 * the remaining block time in its caption. showDialog is the entry point: it records a statistics
 * event and builds the dialog from the block config and the current remaining seconds. The
 * positive button opens the VIP launcher. onStart starts a ticker that rewrites the caption every
 * second and dismisses the dialog when time runs out. onStop disposes the ticker that onStart
 * created, so the two calls must stay paired.
 */
package drug.vokrug.activity.chat

import androidx.fragment.app.FragmentActivity
import drug.vokrug.L10n
import drug.vokrug.LOG_THROWABLE
import drug.vokrug.activity.vip.VipLauncher
import drug.vokrug.dagger.Components
import drug.vokrug.system.component.blockconversation.BlockConversationConfig
import drug.vokrug.utils.UnifyStatistics
import drug.vokrug.uikit.dialog.ConfirmDialog
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit

class BlockConversationDialog : ConfirmDialog() {
    val config = BlockConversationConfig.Factory.get()
    /**
     * Starts as an already-disposed instance, so onStop can call dispose even if no countdown was
     * ever subscribed.
     */
    var disposable : Disposable = Disposables.disposed()

    override fun onStart() {
        super.onStart()
        // Remaining time is read once here, and each tick subtracts its index from it. For
        // remaining=3, ticks 0,1,2 show 3,2,1. Tick 3 gives 0, so takeWhile completes the stream
        // and the completion callback calls dismiss.
        val remaining = getRemainTime()
        caption?.text = getTimeText(remaining, config)
        // Count down once per second and close the dialog when the block expires
        disposable = Flowable.interval(1, TimeUnit.SECONDS)
                .map { t -> remaining - t }
                .takeWhile { t -> t > 0 }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t ->
                    caption?.text = getTimeText(t, config)
                }, LOG_THROWABLE, { dismiss() })
    }

    override fun onStop() {
        super.onStop()
        // Stops the ticker so it no longer updates the caption or dismisses the dialog while
        // stopped. The next onStart restarts it from a freshly read remaining time.
        disposable.dispose()
    }

    companion object {
        @JvmStatic
        fun showDialog(activity: FragmentActivity?) {
            UnifyStatistics.clientBlockConversationShown()
            val config = BlockConversationConfig.Factory.get()
            BlockConversationDialog()
                    .setCaption(getTimeText(getRemainTime(), config))
                    .setText(config.bodyText)
                    .setNegativeText(L10n.localize("cancel"))
                    .setPositiveText(config.buttonText)
                    .setPositiveAction(Runnable { VipLauncher.getInstance().launchFromBlockConversationDialog(activity) })
                    .show(activity)
        }

        @JvmStatic
        private fun getTimeText(time: Long, config: BlockConversationConfig): String {
            // For example, 3725 seconds gives hour 1, minute 2 and second 5, which formats as
            // "title 01:02:05". Hours wrap modulo 24, so whole days are dropped.
            val second = time % 60
            val minute = time / 60 % 60
            val hour = time / (60 * 60) % 24
            return config.titleText + " " + "%02d".format(hour) + ":" + "%02d".format(minute) + ":" + "%02d".format(second)
        }

        @JvmStatic
        private fun getRemainTime(): Long {
            // Returns 0 when the component or use case is null. In that case the countdown
            // completes on its first tick and the dialog closes after about one second.
            return Components.getMessageStorageComponent()?.blockConversationUseCase?.remainingSecOfBlock ?: 0L
        }
    }
}
