/*
 * Declares per-type helper visibility flags, readable as a Flowable, and creation of an invites UI
 * factory per source, which may be null.
 */
package drug.vokrug.invites

import android.content.Context
import io.reactivex.Flowable

interface IInvitesUseCases {

    fun setHelperVisibility(type: Int, visible: Boolean)
    fun getHelperVisibilityFlow(type: Int): Flowable<Boolean>
    fun setUpConversationInviteVisibility()

    fun createUIHelper(context: Context, source: Int): IInvitesUIFactory?
}
