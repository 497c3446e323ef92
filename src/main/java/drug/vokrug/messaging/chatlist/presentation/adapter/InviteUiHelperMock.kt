/*
 * Implements IInvitesUIFactory with no real content: the promo header is a blank View on the given
 * context, and the hide action is discarded.
 */
package drug.vokrug.messaging.chatlist.presentation.adapter

import android.content.Context
import android.view.View

import drug.vokrug.invites.IInvitesUIFactory

import io.reactivex.functions.Action

internal class InviteUiHelperMock : IInvitesUIFactory {

    override fun createPromoHeader(context: Context, inviteSource: String): View {
        return View(context)
    }

    override fun setHideAction(hideAction: Action) {
    }

}
