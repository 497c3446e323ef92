/*
 * Applies a likes update. The pair's Int goes to the likes animation's animateN, and its Long is
 * formatted by textUseCases into the like TextView.
 */
package drug.vokrug.video

import android.widget.TextView

import drug.vokrug.R

internal class LikesCountUpdateHandler(activity: StreamingActivity) : (Pair<Long, Int>) -> Unit {

    private val activity : StreamingActivity? = activity

    override fun invoke(pair: Pair<Long, Int>) {
        val animationDrawable = activity!!.likesAnimationDrawable
        // If the activity has no likes drawable, the animation is skipped but the count text still
        // updates.
        animationDrawable?.animateN(pair.second)
        val tvLikesCount = activity.findViewById<TextView>(R.id.like)
        tvLikesCount.text = activity.textUseCases.getCountText(pair.first)
    }
}
