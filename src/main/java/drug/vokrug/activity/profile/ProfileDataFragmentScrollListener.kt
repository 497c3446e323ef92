/*
 * On each vertical scroll change, shifts the pager down by half the scroll offset, then animates
 * the activity's action bar state toward 1 or 0 when the offset crosses a threshold. Both pager
 * and activity must be non-null, and the activity must implement ScrollListenActivity.
 */
package drug.vokrug.activity.profile

import android.animation.ValueAnimator
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import drug.vokrug.profile.ScrollListenActivity
import drug.vokrug.uikit.widget.callbackscrollview.CallbackScrollView
import drug.vokrug.utils.Utils

class ProfileDataFragmentScrollListener(
    private val pager: ViewPager?,
    private val activity: AppCompatActivity?,
) : CallbackScrollView.OnScrollChangedListener {
    // Animates the action bar state when scrolling crosses the bottom edge of the pager
    private fun animateAppBar(currentY: Int, oldY: Int) {
        val act = activity as ScrollListenActivity?
        val initialValue = act!!.actionBarState
        val actionBarHeight = activity!!.supportActionBar?.height ?: 0
        val threshold = pager!!.height - actionBarHeight - Utils.dp(90, activity)
        when {
            // With a threshold of 610, scrolling down from 600 to 620 animates toward 1, and
            // scrolling up from 620 to 600 animates toward 0. A scroll that does not cross the
            // threshold starts no animation.
            oldY + 1 <= threshold && threshold <= currentY ->
                ValueAnimator.ofFloat(initialValue, 1f)
            currentY + 1 <= threshold && threshold <= oldY ->
                ValueAnimator.ofFloat(initialValue, 0f)
            else -> null
        }
            ?.apply {
                duration = 200L
                addUpdateListener { animation -> act.actionBarState = animation.animatedValue as Float }
            }
            ?.start()
    }

    private fun setParallax(currentY: Int) {
        val limit = pager!!.height
        // Clamps the offset to between 0 and the pager height, then halves it with integer
        // division. With a height of 800, t=1000 gives 400 and t=5 gives 2.
        val curPos = if (currentY > limit) limit else currentY
        val y = if (curPos < 0) 0 else curPos
        pager.translationY = (y / 2).toFloat()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        setParallax(t)
        animateAppBar(t, oldt)
    }
}
