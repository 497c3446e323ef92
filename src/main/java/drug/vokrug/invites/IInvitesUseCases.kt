package drug.vokrug.invites

import android.content.Context
import yl.h

interface IInvitesUseCases {

    fun setHelperVisibility(type: Int, visible: Boolean)
    fun getHelperVisibilityFlow(type: Int): h<Boolean>
    fun setUpConversationInviteVisibility()

    /**
     * Nullable, so callers must handle a source with no UI factory.
     */
    fun createUIHelper(context: Context, source: Int): IInvitesUIFactory?
}
