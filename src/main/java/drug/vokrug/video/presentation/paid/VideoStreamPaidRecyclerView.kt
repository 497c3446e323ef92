/*
 * Sets up a list whose rows slide in and out sideways and overlap their vertical neighbours. Each
 * of the three constructors installs ItemAnimator and OverlapItemDecoration. ItemAnimator starts
 * each add, move and remove as soon as RecyclerView asks for it, rather than queueing it for
 * runPendingAnimations. It tracks holders in lists that isRunning, endAnimation and endAnimations
 * read. An add drives the holder's inner views with a ValueAnimator whose progress, as a
 * percentage, starts the later steps, while moves and removes use the row view's property
 * animator.
 */
package drug.vokrug.video.presentation.paid

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import drug.vokrug.uikit.recycler.WithoutBottomFadingEdgeRecyclerView
import drug.vokrug.video.R
import drug.vokrug.video.presentation.paid.VideoStreamPaidAdapter.PaidViewType
import drug.vokrug.video.presentation.paid.VideoStreamPaidAdapter.StreamPaidViewHolder

class VideoStreamPaidRecyclerView : WithoutBottomFadingEdgeRecyclerView {

    /**
     * The two-argument constructor is the one used when the view is inflated from a layout.
     */
    constructor(context: Context) : super(context) {
        itemAnimator = ItemAnimator()
        addItemDecoration(OverlapItemDecoration())
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        itemAnimator = ItemAnimator()
        addItemDecoration(OverlapItemDecoration())
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        itemAnimator = ItemAnimator()
        addItemDecoration(OverlapItemDecoration())
    }

    class ItemAnimator : SimpleItemAnimator() {
        init {
            // With change animations off, RecyclerView can rebind the same holder for a change
            // instead of running a crossfade between two holders.
            supportsChangeAnimations = false
        }


        private val addingAnimations = ArrayList<StreamPaidViewHolder>()
        /**
         * Holds holders whose add or remove is still running. isRunning checks it, so an add keeps
         * the animator busy until its onAnimationEnd drops the holder.
         */
        val removingAnimations = ArrayList<StreamPaidViewHolder>()
        val movingAnimations = ArrayList<StreamPaidViewHolder>()
        /**
         * Maps each holder to its running add ValueAnimator so endAnimation can end it early.
         * onAnimationEnd removes the entry.
         */
        private val addAnimators = HashMap<RecyclerView.ViewHolder, Animator>()

        /**
         * With a single value, such as alpha floatArrayOf(1f), the animator goes from the
         * property's current value to that target. Unless overridden, it runs for 500 ms with an
         * accelerating curve.
         */
        private fun createObjectAnimator(
            view: View,
            propertyName: String,
            values: FloatArray,
            duration: Long = 500,
            interpolator: TimeInterpolator = AccelerateInterpolator()
        ): ObjectAnimator = ObjectAnimator.ofFloat(view, propertyName, *values).apply {
            setDuration(duration).setInterpolator(interpolator)
        }

        /**
         * SUPER_LIKE rows start one display width to the right, for example 1080 on a 1080 px wide
         * display. Every other type starts one mainContainer width to the left, for example -600.
         * Reading itemView.display is what needs API 17.
         */
        @RequiresApi(17)
        private fun getStartTranslate(item: StreamPaidViewHolder): Float {
            val display = item.itemView.display
            val size = Point()
            display.getSize(size)
            val screenWidth = size.x
            return if (item.itemViewType == PaidViewType.SUPER_LIKE.value) screenWidth.toFloat()
            else -item.mainContainer.width.toFloat()
        }

        @RequiresApi(17)
        override fun animateAdd(item: RecyclerView.ViewHolder): Boolean {
            val holder = item as StreamPaidViewHolder
            // Tracking the holder here keeps isRunning true for the whole add.
            removingAnimations.add(holder)
            val startTranslate = getStartTranslate(holder)

            // The row stays in place. Only mainContainer, image and likeAnimView start offset.
            item.itemView.translationX = 0f
            holder.mainContainer.translationX = startTranslate
            // A SUPER_LIKE likeAnimView stays in place but hidden and fades in. Other types keep
            // it opaque and slide it in from the start offset.
            holder.likeAnimView.translationX =
                if (holder.itemViewType == PaidViewType.SUPER_LIKE.value) 0f else startTranslate
            holder.likeAnimView.alpha = if (holder.itemViewType == PaidViewType.SUPER_LIKE.value) 0f else 1f
            holder.image.translationX = startTranslate
            holder.infoContainer.alpha = 0f
            val objectAnimatorInfoAlpha =
                createObjectAnimator(holder.infoContainer, "alpha", floatArrayOf(1f))
            // Moves mainContainer from the start offset to 0. Its update listener turns the
            // current value into the percent of the distance covered and starts the other
            // animations at set thresholds of that percent.
            val animator = ValueAnimator.ofFloat(startTranslate, 0f)
            val updateListener: ValueAnimator.AnimatorUpdateListener
            if (holder.itemViewType == PaidViewType.SUPER_LIKE.value) {
                objectAnimatorInfoAlpha.interpolator = DecelerateInterpolator(1.0f)
                val objectAnimatorStarsAlpha = createObjectAnimator(
                    holder.likeAnimView, "alpha", floatArrayOf(1f),
                    item.itemView.context.resources.getInteger(R.integer.animation_duration_medium).toLong(), DecelerateInterpolator(1.8f)
                )
                // A SUPER_LIKE row slides for 600 ms after a 200 ms delay, decelerating.
                animator.duration = 600L
                animator.interpolator = DecelerateInterpolator(1.0f)
                animator.startDelay = 200L

                updateListener = ValueAnimator.AnimatorUpdateListener { animation: ValueAnimator ->
                    holder.mainContainer.translationX = animation.animatedValue as Float
                    // The percent of the distance covered, truncated. With startTranslate 1080 and
                    // value 540, (1 - 0.5) * 100 gives 50. Because of the truncation, only the
                    // final frame, whose value is exactly 0, gives 100.
                    val animatedFraction = ((1 - (animation.animatedValue as Float / (startTranslate))) * 100).toInt()

                    // Whenever starsAnimView is not playing, it is started together with the
                    // fade-in of infoContainer and likeAnimView. Frames while it plays skip this
                    // block.
                    if (!holder.starsAnimView.isAnimating) {
                        holder.starsAnimView.playAnimation()
                        val animatorSet = AnimatorSet()
                        animatorSet.playTogether(objectAnimatorInfoAlpha, objectAnimatorStarsAlpha)
                        animatorSet.start()
                    }

                    // For example, a value of 993.6 out of 1080 gives 8.
                    if (animatedFraction >= 8 && !holder.likeAnimView.isAnimating) holder.likeAnimView.playAnimation()
                    // The final frame calls showMultiplierIfNeed. Every earlier frame sets
                    // animationEnd back to false.
                    if (animatedFraction == 100) holder.showMultiplierIfNeed() else holder.animationEnd = false
                }
            } else {
                objectAnimatorInfoAlpha.interpolator = AccelerateInterpolator(1.0f)
                // VOTE, GIFT and any other type slide with an accelerating curve over the medium
                // duration resource.
                val duration = item.itemView.context.resources.getInteger(R.integer.animation_duration_medium).toLong()
                animator.duration = duration
                animator.interpolator = AccelerateInterpolator(1.8f)

                // VOTE slides likeAnimView in from the start offset, and GIFT slides image.
                val objectAnimator = createObjectAnimator(
                    holder.likeAnimView, "translationX", floatArrayOf(0f),
                    duration, DecelerateInterpolator(1.8f)
                )
                val animatorSetMove = AnimatorSet()
                val objectAnimatorImage = createObjectAnimator(
                    holder.image, "translationX", floatArrayOf(0f),
                    duration, DecelerateInterpolator(1.8f)
                )

                updateListener = ValueAnimator.AnimatorUpdateListener { animation: ValueAnimator ->
                    holder.mainContainer.translationX = animation.animatedValue as Float
                    val animatedFraction = ((1 - (animation.animatedValue as Float / (startTranslate))) * 100).toInt()

                    // At 80 percent, for example a value of -120 out of -600, the info fade starts
                    // together with the per-type slide. The isStarted check keeps later frames
                    // from starting it again. Other view types start nothing here.
                    if (animatedFraction >= 80 && !animatorSetMove.isStarted) {
                        when (holder.itemViewType) {
                            PaidViewType.VOTE.value -> {
                                animatorSetMove.playTogether(objectAnimatorInfoAlpha, objectAnimator)
                                animatorSetMove.start()
                            }
                            PaidViewType.GIFT.value -> {
                                animatorSetMove.playTogether(objectAnimatorInfoAlpha, objectAnimatorImage)
                                animatorSetMove.start()
                            }
                        }
                    }

                    if (holder.itemViewType == PaidViewType.VOTE.value &&
                        animatedFraction >= 8 && !holder.likeAnimView.isAnimating
                    ) {
                        holder.likeAnimView.playAnimation()
                    }
                    if (animatedFraction == 100) holder.showMultiplierIfNeed() else holder.animationEnd = false
                }
            }

            // The animator is registered before it starts, so endAnimation can end it while it
            // runs.
            animator.addUpdateListener(updateListener)
            addAnimators[holder] = animator
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    dispatchAddStarting(holder)
                }

                override fun onAnimationCancel(animation: Animator) {
                    // A cancelled add leaves the row parked its own width to the right.
                    item.itemView.translationX = item.itemView.width.toFloat()
                }

                // This runs on a natural finish and also on end() from endAnimation. It forgets
                // the animator, reports the add finished and drops the holder, which can let
                // isRunning turn false.
                override fun onAnimationEnd(animation: Animator) {
                    animation.removeListener(this)
                    addAnimators.remove(holder)
                    dispatchAddFinished(holder)
                    removingAnimations.remove(item)
                }
            })
            animator.start()
            // Returning false tells RecyclerView the animation is already started and needs no
            // runPendingAnimations call.
            return false
        }

        override fun animateMove(
            item: RecyclerView.ViewHolder,
            fromX: Int,
            fromY: Int,
            toX: Int,
            toY: Int
        ): Boolean {
            // The view is pushed back to where it was drawn before the layout and then animated to
            // 0. For example, fromY 300 and toY 150 give translationY 150, which slides up to 0.
            val startX = fromX - toX
            val startY = fromY - toY
            item.itemView.translationX = startX.toFloat()
            item.itemView.translationY = startY.toFloat()
            movingAnimations.add(item as StreamPaidViewHolder)
            val animator = item.itemView.animate().translationX(0f).translationY(0f)
            animator.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    dispatchMoveStarting(item)
                }

                // A cancelled move leaves the view at its new layout position.
                override fun onAnimationCancel(animation: Animator) {
                    item.itemView.translationX = 0f
                    item.itemView.translationY = 0f
                }

                override fun onAnimationEnd(animation: Animator) {
                    animation.removeListener(this)
                    dispatchMoveFinished(item)
                    movingAnimations.remove(item)
                }
            })
            return false
        }

        override fun animateRemove(item: RecyclerView.ViewHolder): Boolean {
            val holder = item as StreamPaidViewHolder
            // A move still running on the view shares its property animator, so it is ended
            // before the remove sets its own listener.
            endAnimation(holder)
            removingAnimations.add(holder)
            // Alpha and scale are reset so the slide starts from a fully drawn, unscaled view.
            item.itemView.alpha = 1f
            item.itemView.scaleX = 1f
            item.itemView.scaleY = 1f
            // The row slides left by its own width, for example from 0 to -720.
            val animator = item.itemView.animate().translationX(-item.itemView.width.toFloat())
                .setInterpolator(AccelerateInterpolator())
            animator.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    dispatchRemoveStarting(item)
                }

                override fun onAnimationCancel(animation: Animator) {
                    // A cancel also runs onAnimationEnd afterwards, which puts the view back at 0.
                    item.itemView.translationX = -item.itemView.width.toFloat()
                }

                override fun onAnimationEnd(animation: Animator) {
                    animation.removeListener(this)
                    // The view goes back to the pool, so it is put back in place for its next row.
                    item.itemView.translationX = 0f
                    dispatchRemoveFinished(item)
                    removingAnimations.remove(item)
                }
            })
            return false
        }

        override fun endAnimation(item: RecyclerView.ViewHolder) {
            // Cancelling the view's property animator and ending the add animator run their end
            // listeners, which report the holder finished and drop it from its list. A move or
            // remove still waiting for its first frame is dropped by the cancel without its
            // listener, so it is put in place and reported here.
            item.itemView.animate().cancel()
            addAnimators[item]?.end()
            // This also covers holders whose animator never started.
            item.itemView.translationX = 0f
            item.itemView.translationY = 0f
            if (movingAnimations.remove(item)) dispatchMoveFinished(item)
            if (removingAnimations.remove(item)) dispatchRemoveFinished(item)
            // View-system Animations on the row, its fromUserText and its image are stopped too.
            // The cast means only StreamPaidViewHolder rows may reach this method.
            item.itemView.clearAnimation()
            val streamPaidViewHolder = item as StreamPaidViewHolder
            streamPaidViewHolder.fromUserText.clearAnimation()
            streamPaidViewHolder.image.clearAnimation()
        }

        override fun endAnimations() {
            // endAnimation drops holders from these lists, so copies are walked.
            addingAnimations.toList().forEach { endAnimation(it) }
            removingAnimations.toList().forEach { endAnimation(it) }
            movingAnimations.toList().forEach { endAnimation(it) }
        }

        override fun isRunning(): Boolean {
            // An add counts as running through removingAnimations. addAnimators is not consulted.
            return addingAnimations.isNotEmpty() || removingAnimations.isNotEmpty() || movingAnimations.isNotEmpty()
        }

        /**
         * Disable change animations completely: the change is reported finished at once.
         */
        override fun animateChange(
            oldHolder: RecyclerView.ViewHolder,
            newHolder: RecyclerView.ViewHolder,
            fromLeft: Int,
            fromTop: Int,
            toLeft: Int,
            toTop: Int
        ): Boolean {
            dispatchChangeFinished(oldHolder, true)
            // When RecyclerView passes the same holder as both old and new, the change is reported
            // only once.
            if (newHolder !== oldHolder) dispatchChangeFinished(newHolder, false)
            return false
        }

        override fun getSupportsChangeAnimations(): Boolean = false

        /**
         * Left empty because every animate method starts its own animation and returns false, so
         * nothing is ever queued here.
         */
        override fun runPendingAnimations() {
        }
    }

    /**
     * Gives every row a negative top and bottom offset equal to the overlap dimension, truncated
     * to whole pixels, so each pair of neighbours overlaps by twice that amount. For example, a
     * 6.5 px dimension gives -6 on both sides and 12 px of overlap.
     */
    class OverlapItemDecoration : RecyclerView.ItemDecoration() {
        @RequiresApi(18)
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val resources = view.context.resources
            val overlap = -resources.getDimension(R.dimen.video_stream_paid_overlap_size).toInt()
            outRect.set(0, overlap, 0, overlap)
        }
    }
}
