/*
 * Holds the vote widgets of one layout and hands rendering to a VotesBehaviour chosen once at
 * construction. Callers pass a UserInfo to updateVotes. The behaviour then reads and writes the
 * holder's last-shown counts and initSetup flag, fills the views, and calls back into
 * animateIncrease for counts that changed. Views are looked up by id and may be null when the
 * layout lacks them, so every access uses safe calls.
 */
package drug.vokrug.activity.profile.votes

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.BounceInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.config.Config
import drug.vokrug.objects.business.UserInfo

@StabilityInferred(parameters = 0)
class VoteViewsHolder(view: View, showFavorites: Boolean = false) {
    var root: View? = view.findViewById(R.id.layout_root)

    var btnVoteUp: View? = view.findViewById(R.id.btn_vote_up)
    var btnVoteUpIcon: ImageView? = view.findViewById(R.id.btn_vote_up_icon)
    var btnVoteUpText: TextView? = view.findViewById(R.id.btn_vote_up_text)
    var counterVoteUp: TextView? = view.findViewById(R.id.counter_vote_up)
    var barVoteUp: View? = view.findViewById(R.id.bar_vote_up)

    var btnVoteDown: View? = view.findViewById(R.id.btn_vote_down)
    var btnVoteDownIcon: ImageView? = view.findViewById(R.id.btn_vote_down_icon)
    var btnVoteDownText: TextView? = view.findViewById(R.id.btn_vote_down_text)
    var counterVoteDown: TextView? = view.findViewById(R.id.counter_vote_down)
    var barVoteDown: View? = view.findViewById(R.id.bar_vote_down)
    var tooltipAnchor: View? = view.findViewById(R.id.tooltip_anchor)
    var btnAddToFavoritesIcon: ImageView? = view.findViewById(R.id.btn_add_favorite_icon)
    var btnVoteUpCounter: TextView? = view.findViewById(R.id.btn_vote_up_counter)
    /**
     * Off by default, which makes animateIncrease do nothing until a caller sets it to true.
     */
    var animate: Boolean = false

    /**
     * Last counts shown, which VotesBehaviour compares with the new counts to set its changed
     * flags. They start at 0, so a first update with 5 votes for already counts as a change.
     */
    var voteForCount = 0
    var voteAgainstCount = 0
    var initSetup = true
    /**
     * The config flag is checked first, so when downvotes are enabled showFavorites has no effect.
     * The choice is fixed for the holder's lifetime.
     */
    val votesBehaviour: VotesBehaviour = when {
        Config.PROFILE_DOWNVOTE_ENABLED.getBoolean() -> DefaultVotesBehaviour()
        showFavorites -> VotesWithFavoritesBehavior()
        else -> DownVoteDisabledBehaviour()
    }

    /**
     * When the view is absent, no listener is attached and no error is raised.
     */
    fun setOnVoteUpClickListener(listener: View.OnClickListener) {
        btnVoteUp?.setOnClickListener(listener)
    }

    fun setOnVoteUpCounterClickListener(listener: View.OnClickListener) {
        counterVoteUp?.setOnClickListener(listener)
    }

    fun setOnVoteDownClickListener(listener: View.OnClickListener) {
        btnVoteDown?.setOnClickListener(listener)
    }

    fun setOnVoteDownCounterClickListener(listener: View.OnClickListener) {
        counterVoteDown?.setOnClickListener(listener)
    }

    fun setOnRootClickListener(listener: View.OnClickListener) {
        root?.setOnClickListener(listener)
    }

    fun animateIncrease(targetView: View?) {
        if (!animate) {
            return
        }
        // scales the target view by the current animated value
        val scaleUpdater: (ValueAnimator) -> Unit = { valueAnimator -> applyScaleFromAnimator(targetView, valueAnimator) }
        //first animation
        val increaseValueAnimator = ValueAnimator()
        increaseValueAnimator.duration = INCREASE_DURATION
        increaseValueAnimator.interpolator = DecelerateInterpolator()
        increaseValueAnimator.setFloatValues(1f, INCREASE_RATIO)
        increaseValueAnimator.addUpdateListener(scaleUpdater)

        //second animation
        val decreaseValueAnimator = ValueAnimator()
        decreaseValueAnimator.interpolator = BounceInterpolator()
        decreaseValueAnimator.duration = DECREASE_DURATION
        decreaseValueAnimator.setFloatValues(INCREASE_RATIO, 1f)
        decreaseValueAnimator.addUpdateListener(scaleUpdater)
        // Plays a pop: the scale grows from 1 to 2 over 200 ms with deceleration, then falls back
        // to 1 over 1000 ms with a bounce. Both animators share one update lambda.
        val animationSet = AnimatorSet()
        animationSet.playSequentially(increaseValueAnimator, decreaseValueAnimator)
        animationSet.start()
    }

    fun getBtnText(votesFor: Boolean): String {
        return L10n.localize(if (votesFor) "profile_vote_up" else "profile_vote_down")
    }

    fun updateVotes(user: UserInfo) {
        votesBehaviour.updateVotes(this, user)
    }

    companion object {
        private const val INCREASE_DURATION = 200L
        private const val DECREASE_DURATION = 1000L
        private const val INCREASE_RATIO = 2f

        private fun applyScaleFromAnimator(targetView: View?, valueAnimator: ValueAnimator) {
            // The cast holds because both animators were given float values.
            val animatorValue = valueAnimator.animatedValue as Float
            targetView?.run {
                scaleX = animatorValue
                scaleY = animatorValue
            }
        }
    }
}
