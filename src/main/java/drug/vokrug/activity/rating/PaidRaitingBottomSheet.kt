/*
 * Builds the paid rating action sheet: a localized caption plus icon-and-text items, each bound to
 * one PaidRaitingBSAction. The context is kept both for the base class and for loading icons.
 */
package drug.vokrug.activity.rating

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.BSActionItem
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.CallbackBasedActionListBottomSheet
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.IconTextBSActionItem

@StabilityInferred(parameters = 0)
class PaidRaitingBottomSheet(
    private val vipScopeMultiplier: Int,
    private val ctx: Context
) : CallbackBasedActionListBottomSheet<PaidRaitingBSAction>(ctx) {

    /**
     * The caption is looked up as HTML and then turned into a String.
     */
    override fun getCaption(): String =
        L10n.localizeHtml("paid_rating_actions_title").toString()

    override fun getItems(): List<BSActionItem<PaidRaitingBSAction>>
        {
            // Items appear in the order gift, vote, VIP, buy, and a new list is built on every
            // call.
            val items = mutableListOf<BSActionItem<PaidRaitingBSAction>>()
            items.add(getItem("paid_rating_send_gift_action", PaidRaitingBSAction.SendGift, R.drawable.rating_color_gift))
            // the wall message item is built but not shown
            getItem("paid_rating_wall_message_action", PaidRaitingBSAction.WallMessage, R.drawable.rating_color_feed)
            items.add(getItem("paid_rating_vote_action", PaidRaitingBSAction.Vote, R.drawable.rating_color_voice_up))
            // The VIP item is built here instead of through getItem because its label needs the
            // plural lookup with vipScopeMultiplier rather than a plain localize.
            items.add(IconTextBSActionItem(PaidRaitingBSAction.Vip, L10n.localizePlural("paid_rating_vip_action", vipScopeMultiplier), AppCompatResources.getDrawable(ctx, R.drawable.rating_color_vip)))
            items.add(getItem("paid_rating_buy_rating_action", PaidRaitingBSAction.Buy, R.drawable.rating_color_rating_score))
            return items
        }

    /**
     * Shared factory for the plain items: localizes the key and loads the icon through
     * AppCompatResources with the stored context.
     */
    fun getItem(key: String, action: PaidRaitingBSAction, imageId: Int): BSActionItem<PaidRaitingBSAction> {
        return IconTextBSActionItem(action, L10n.localize(key), AppCompatResources.getDrawable(ctx, imageId))
    }
}
