/*
 * Shows a single vote-for option. The down button, its counter and both bars are hidden, leaving
 * only the up button with a localized label and, when votes exist, a pluralized vote count.
 */
package drug.vokrug.activity.profile.votes

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.L10n
import drug.vokrug.objects.business.UserInfo

@StabilityInferred(parameters = 1)
open class DownVoteDisabledBehaviour: VotesBehaviour() {

    override fun updateVotes(holder: VoteViewsHolder, user: UserInfo) {
        super.updateVotes(holder, user)

        holder.btnVoteUpText?.text = L10n.localize("action_button_vote_for")
        holder.barVoteUp?.visibility = View.GONE
        holder.barVoteDown?.visibility = View.GONE
        holder.counterVoteDown?.visibility = View.GONE
        holder.btnVoteDown?.visibility = View.GONE

        // Zero votes hide the counter rather than show a zero count. A changed nonzero count
        // animates only if the holder allows it.
        if (voteFor == 0) {
            holder.counterVoteUp?.visibility = View.GONE
        } else {
            holder.counterVoteUp?.visibility = View.VISIBLE
            holder.counterVoteUp?.text = L10n.localizePlural("notification_votes", voteFor)
            if (voteForChanged) {
                holder.animateIncrease(holder.counterVoteUp)
            }
        }
    }

    override fun hasOneOption(): Boolean = true
}
