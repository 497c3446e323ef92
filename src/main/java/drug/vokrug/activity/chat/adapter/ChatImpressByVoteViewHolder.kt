/*
 * Adds a vote button to the impress row, with a localized label, that votes for the row's user. A
 * tap is logged, then Config.NEW_PAID_CONFIRM decides between UserActions.sendVote and
 * sendVoteWithoutPrompt, both called with true and the "chat.impress" source.
 */
package drug.vokrug.activity.chat.adapter

import androidx.fragment.app.FragmentActivity
import android.view.View

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.app.Flurry
import drug.vokrug.objects.system.UserActions
import drug.vokrug.system.Config
import drug.vokrug.views.DgvgButton

import org.jetbrains.anko.find

class ChatImpressByVoteViewHolder(
        private val activity: FragmentActivity,
        root: View?,
        impressText: String,
        private val userId: Long
) : ChatImpressBaseViewHolder(root, impressText, userId) {
    override fun bind() {
        super.bind()
        itemView.find<DgvgButton>(R.id.vote).text = L10n.localize("action_button_vote_for")
        // The listener is set again on every bind, so only the latest user id captured by this
        // holder is used.
        itemView.find<DgvgButton>(R.id.vote).setOnClickListener {
            Flurry.logEvent("Start chat with action: vote")
            if (Config.NEW_PAID_CONFIRM.getBoolean()) {
                UserActions.sendVote(userId, true, activity, "chat.impress")
            } else {
                UserActions.sendVoteWithoutPrompt(userId, true, activity, "chat.impress")
            }
        }
    }
}
