/*
 * Turns the down-vote button of a vote row into an add-to-favorites control and moves the up-vote
 * count into its button. The parent's updateVotes runs first, so each visibility, text and colour
 * set here overrides what it set. Every view is reached through a nullable holder field, so a
 * missing view is skipped.
 */
package drug.vokrug.activity.profile.votes

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.getAttrColor
import drug.vokrug.objects.business.UserInfo

@StabilityInferred(parameters = 1)
class VotesWithFavoritesBehavior : DownVoteDisabledBehaviour() {

    override fun updateVotes(holder: VoteViewsHolder, user: UserInfo) {
        super.updateVotes(holder, user)
        holder.btnVoteDown?.setVisibility(View.VISIBLE)
        holder.btnVoteDownIcon?.setVisibility(View.GONE)

        holder.btnAddToFavoritesIcon?.setVisibility(View.VISIBLE)
        val isFavorite = user.isBookmarked
        val favoriteIcon = if (isFavorite) R.drawable.ic_star_black_filled else R.drawable.ic_star_black
        holder.btnVoteDownText?.setText(L10n.localize("btn_add_to_favorites"))
        holder.root?.context?.let { context ->
            holder.btnVoteDownText?.setTextColor(context.getAttrColor(R.attr.themeAccentGold))
        }
        // A bookmarked user sees only the filled star, with the label hidden; otherwise the
        // outline star and the gold label both show.
        holder.btnVoteDownText?.setVisibility(if (isFavorite) View.GONE else View.VISIBLE)

        holder.btnVoteUpCounter?.setVisibility(View.VISIBLE)
        // The count is copied from counterVoteUp before that view is hidden, so the number appears
        // inside the button.
        holder.btnVoteUpCounter?.text = holder.counterVoteUp?.text
        holder.root?.context?.let { context ->
            holder.btnVoteUpCounter?.setTextColor(context.getAttrColor(R.attr.themeLabelsTertiary))
        }
        holder.counterVoteUp?.setVisibility(View.GONE)

        holder.btnAddToFavoritesIcon?.setImageResource(favoriteIcon)
    }

    override fun hasOneOption(): Boolean = false
}
