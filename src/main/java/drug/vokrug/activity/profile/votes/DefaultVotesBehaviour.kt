/*
 * Renders the two-sided vote state into a VoteViewsHolder after the shared bookkeeping in
 * VotesBehaviour.updateVotes has stored the current counts and change flags. With no votes at all
 * it shows text labels and hides the counters and bar colours. Otherwise it shows numeric
 * counters, colours the bars and animates whichever count changed.
 */
package drug.vokrug.activity.profile.votes

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import drug.vokrug.R
import drug.vokrug.objects.business.UserInfo

@StabilityInferred(parameters = 1)
class DefaultVotesBehaviour : VotesBehaviour() {

    override fun updateVotes(holder: VoteViewsHolder, user: UserInfo) {
        super.updateVotes(holder, user)

        // Each bar's ConstraintLayout horizontal weight is its count, so 3 up and 1 down give
        // weights 3 and 1. With 0 and 0 both weights are zero, and the bars are made transparent
        // below.
        val barVoteUpLayoutParams = (holder.barVoteUp?.layoutParams as ConstraintLayout.LayoutParams)
        barVoteUpLayoutParams.horizontalWeight = voteFor.toFloat()
        val barVoteDownLayoutParams = (holder.barVoteDown?.layoutParams as ConstraintLayout.LayoutParams)
        barVoteDownLayoutParams.horizontalWeight = voteAgainst.toFloat()

        holder.btnAddToFavoritesIcon?.visibility = View.GONE

        if (voteFor == 0 && voteAgainst == 0) {
            holder.btnVoteUpText?.text = holder.getBtnText(votesFor = true)
            holder.btnVoteDownText?.text = holder.getBtnText(votesFor = false)

            holder.counterVoteUp?.visibility = View.GONE
            holder.counterVoteDown?.visibility = View.GONE

            holder.barVoteUp?.setBackgroundResource(android.R.color.transparent)
            holder.barVoteDown?.setBackgroundResource(android.R.color.transparent)
        } else {
            // Once any vote exists, the counters take the place of the button labels, so the
            // labels are cleared.
            holder.btnVoteUpText?.text = ""
            holder.btnVoteDownText?.text = ""

            holder.counterVoteUp?.visibility = View.VISIBLE
            holder.counterVoteDown?.visibility = View.VISIBLE
            holder.counterVoteUp?.text = String.format("%d", voteFor)
            holder.counterVoteDown?.text = String.format("%d", voteAgainst)

            if (voteForChanged) {
                holder.animateIncrease(holder.counterVoteUp)
            }
            if (voteAgainstChanged) {
                holder.animateIncrease(holder.counterVoteDown)
            }

            holder.barVoteUp?.setBackgroundResource(R.color.vote_up)
            holder.barVoteDown?.setBackgroundResource(R.color.vote_down)
        }
    }

    override fun hasOneOption(): Boolean = false
}
