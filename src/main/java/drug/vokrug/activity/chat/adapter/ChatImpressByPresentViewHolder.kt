/*
 * Extends the impress row with up to three present previews, each of which sends that present to
 * the row's user when tapped. bind() first fills the shared text and user views through the base
 * class, then pairs the present ids with the fixed start, middle and end views in order. Each tap
 * is logged, then the NEW_PAID_CONFIRM flag picks the path: a payment confirmation sheet, with a
 * statistics event, or a direct send through UserActions.
 */
package drug.vokrug.activity.chat.adapter

import androidx.fragment.app.FragmentActivity
import android.view.View
import android.widget.ImageView

import drug.vokrug.R
import drug.vokrug.activity.PresentPurchaseExecutor
import drug.vokrug.app.Flurry
import drug.vokrug.objects.system.UserActions
import drug.vokrug.system.Config
import drug.vokrug.stats.Statistics
import drug.vokrug.utils.UnifyStatistics
import drug.vokrug.utils.image.PresentsProvider
import drug.vokrug.utils.payments.BillingUtils
import drug.vokrug.utils.payments.PaidActionConfirmBottomSheet
import drug.vokrug.views.PresentView

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import org.jetbrains.anko.find

class ChatImpressByPresentViewHolder(
        private val activity: FragmentActivity,
        root: View?,
        impressText: String,
        private val userId: Long,
        private val presents: List<Long>
) : ChatImpressBaseViewHolder(root, impressText, userId) {
    override fun bind() {
        super.bind()
        val presentViews = arrayOf<PresentView>(itemView.find(R.id.present_start), itemView.find(R.id.present_middle), itemView.find(R.id.present_end)).toList()
        // zip pairs items by position and stops at the shorter source: with 2 presents, only the
        // start and middle views are set and the end view is untouched; with 5 presents, only the
        // first three are shown.
        Observable.zip(Observable.fromIterable(presents), Observable.fromIterable(presentViews), BiFunction<Long, PresentView, Unit> { presentId, presentView -> setupPresentView(presentView, presentId) })
                .take(minOf(presentViews.size, presents.size).toLong())
                .subscribe()
    }

    /**
     * The click listener captures this presentId, so each view sends its own present even when the
     * row is bound again.
     */
    private fun setupPresentView(view: PresentView, presentId: Long) {
        view.setPresentId(presentId)
        view.setOnClickListener {
            Flurry.logEvent("Start chat with action: present")
            if (Config.NEW_PAID_CONFIRM.getBoolean()) {
                // The image loader gives the sheet the big picture of this present; the analytics
                // source "chat.impress" is passed to the purchase executor as well.
                val amoutToPurchase = BillingUtils.showNeedPaymentDialog(activity, null, "c", null, Statistics.PaymentActions.present,
                        PresentPurchaseExecutor(userId, presentId, "", "chat.impress"),
                        presentId, "action_button_send_present", object : PaidActionConfirmBottomSheet.ImageLoader {
                    override fun loadImage(view: ImageView) {
                        PresentsProvider.getInstance().loadBigPresent(presentId, view)
                    }
                }, null)
                // A return of -1 is reported as "enough", and any other value as "not_enough".
                if (amoutToPurchase == -1) UnifyStatistics.clientTapBuyGift("enough", "chat.impress")
                else UnifyStatistics.clientTapBuyGift("not_enough", "chat.impress")
            } else {
                // With the flag off, the present goes straight to UserActions.sendPresent, and its
                // result is not checked here.
                UserActions.sendPresent(activity, userId, presentId, "startChatWithAction", "chat.impress")
            }
        }
    }
}
