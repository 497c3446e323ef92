/*
 * Declares a factory for an invites promo header view and a hook for the action to run on hide;
 * the constants are integer source codes.
 */
package drug.vokrug.invites

import android.content.Context
import android.view.View
import io.reactivex.functions.Action

interface IInvitesUIFactory {
    companion object {
        const val SOURCE_FRIENDS = 0
        const val SOURCE_CONVERSATIONS = 1
        const val SOURCE_INVITES = 2
        const val SOURCE_MATERIAL_BANNER = 3
    }

    fun createPromoHeader(context: Context, inviteSource: String): View

    fun setHideAction(hideAction: Action)
}
