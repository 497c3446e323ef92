/*
 * Sends one present from an activity, either to a given user or to one the user picks in a
 * chooser. The constructor starts the work at once: with a user id it sends right away, and
 * without one it opens the chooser and waits for an activity result carrying the "user" extra. Two
 * subscriptions on the host activity, one to activity results and one to its lifecycle, stay alive
 * until the activity is destroyed. On success the host activity is finished with RESULT_OK.
 */
package drug.vokrug.activity.material

import android.app.Activity
import android.widget.ImageView

import drug.vokrug.activity.BaseFragmentActivity
import drug.vokrug.activity.PresentPurchaseExecutor
import drug.vokrug.activity.share.ChooserActivity
import drug.vokrug.objects.system.UserActions
import drug.vokrug.system.Config
import drug.vokrug.system.Lifecycle
import drug.vokrug.stats.Statistics
import drug.vokrug.utils.UnifyStatistics
import drug.vokrug.utils.image.PresentsProvider
import drug.vokrug.utils.payments.BillingUtils
import drug.vokrug.utils.payments.PaidActionConfirmBottomSheet

import io.reactivex.disposables.Disposable

class GiftSenderProcessor(private val activity: BaseFragmentActivity, private val presentId: Long, userId: Long? = null, private val source: String,
                          @UnifyStatistics.AndroidAppGiftSourcesSource private val unifySource: String) {
    private val activityResultListener: Disposable
    private val lifecycleListener: Disposable

    init {
        if (userId != null) {
            sendPresent(userId)
        } else {
            // No recipient given: let the user pick one, the choice comes back as an activity result
            ChooserActivity.chooseSingleItem(activity, USER_ID_REQUEST_CODE, true, "select_destination", null, ChooserActivity.Filter.NO_CHATS)
        }
        // Only results for USER_ID_REQUEST_CODE with RESULT_OK are handled; cancelled choices and
        // results for other requests are ignored.
        activityResultListener = activity.rxActivityResult.subscribe{ activityResult ->
            if (activityResult.requestCode == USER_ID_REQUEST_CODE && activityResult.resultCode == Activity.RESULT_OK) {
                val data = activityResult.intent
                if (data != null && data.hasExtra("user")) {
                    // The -1 default is never used, because the extra was checked just above.
                    val userId = activityResult.intent.getLongExtra("user", -1)
                    sendPresent(userId)
                }
            }
        }
        // Disposes both subscriptions on DESTROY so they do not outlive the activity; every other
        // lifecycle event is ignored.
        lifecycleListener = activity.rxLifecycle.subscribe { lifecycle ->
            if (lifecycle != null) {
                when (lifecycle) {
                    Lifecycle.DESTROY -> destroy()
                }
            }
        }
    }

    private fun destroy() {
        activityResultListener.dispose()
        lifecycleListener.dispose()
    }

    private fun sendPresent(userId: Long) {
        // The VOTE_CONFIRM_ENABLED flag chooses between the payment confirmation sheet and a
        // direct send.
        if (Config.VOTE_CONFIRM_ENABLED.getBoolean()) {
            val amoutToPurchase = BillingUtils.showNeedPaymentDialog(activity, null, "c", null, Statistics.PaymentActions.present,
                    PresentPurchaseExecutor(userId, presentId, "", unifySource),
                    presentId, "action_button_send_present", object : PaidActionConfirmBottomSheet.ImageLoader {
                override fun loadImage(view: ImageView) {
                    PresentsProvider.getInstance().loadBigPresent(presentId, view)
                }
            }, null, Runnable { activity.apply {
                setResult(Activity.RESULT_OK)
                finish()
            }})
            // Reports "enough" when the sheet returns -1 and "not_enough" for any other value.
            UnifyStatistics.clientTapBuyGift(if (amoutToPurchase == -1) "enough" else "not_enough", unifySource)
        } else if (UserActions.sendPresent(activity, userId, presentId, source, unifySource)) {
            activity.apply {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    companion object {
        /**
         * The request code ties the chooser launch to the result filter in init; both must use the
         * same value.
         */
        const val USER_ID_REQUEST_CODE = 5523
    }
}
