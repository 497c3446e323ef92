/*
 * Base for vote renderers. It copies the user's counts into fields that subclasses read after
 * calling super, and compares them with the holder's last-shown counts to flag which side changed.
 */
package drug.vokrug.activity.profile.votes

import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.objects.business.UserInfo

@StabilityInferred(parameters = 0)
abstract class VotesBehaviour {
    var voteFor = 0
    var voteAgainst = 0
    var voteForChanged = false
    var voteAgainstChanged = false

    open fun updateVotes(holder: VoteViewsHolder, user: UserInfo) {
        voteFor = user.voteFor
        voteAgainst = user.voteAgainst

        voteForChanged = holder.voteForCount != voteFor
        voteAgainstChanged = holder.voteAgainstCount != voteAgainst
        // initSetup forces one store on the first call even when nothing differs.
        if (voteAgainstChanged || voteForChanged || holder.initSetup) {
            holder.initSetup = false
            holder.voteForCount = voteFor
            holder.voteAgainstCount = voteAgainst
        }
    }

    abstract fun hasOneOption(): Boolean
}
