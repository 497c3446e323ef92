/*
 * Shows a custom bottom bar, inflated from a layout, inside a fragment's view hierarchy and driven
 * by Material's BaseTransientBottomBar. Construction picks a parent, inflates the content, wraps
 * it in the bar and strips the bar's own background and padding. Setters change the inflated
 * content views and return the instance for chaining, while show hands display and timing to the
 * bar. The swipe flag is only read when the bar reports it is shown, so it has to be set before
 * that.
 */
package drug.vokrug.games

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IntDef
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.math.max
import kotlin.math.min

/**
 * The constructor is private, so instances come only from make or show, and building one needs the
 * fragment's view to exist.
 */
class Snackbar private constructor(
        val fragment: Fragment
) {
    companion object {
        /**
         * These values go straight into the bar's duration, so they must match
         * BaseTransientBottomBar's own constants, which are 0, -1 and -2.
         */
        const val LENGTH_LONG = 0
        const val LENGTH_SHORT = -1
        const val LENGTH_INDEFINITE = -2

        @IntDef(LENGTH_SHORT, LENGTH_LONG, LENGTH_INDEFINITE)
        @Retention(AnnotationRetention.SOURCE)
        annotation class Duration

        fun show(
                fragment: Fragment
        ): Snackbar {
            // The bar is shown at once, so any setter called afterwards changes content that is
            // already visible.
            return make(fragment).apply { show() }
        }

        fun make(
                fragment: Fragment
        ): Snackbar {
            return Snackbar(fragment)
        }
    }

    private val content: View
    private val bottomBar: BottomBarImpl
    private var disableBehavior = false

    init {
        // A fragment with no view yet gives findSuitableParent a null, which returns null at once
        // and leads to this exception.
        val parent = findSuitableParent(fragment.view)
                ?: throw IllegalStateException("No sutable parent")

        // The parent is used only for layout params here; the bar itself attaches the inflated
        // view.
        content = LayoutInflater.from(fragment.context)
                .inflate(R.layout.snackbar, parent, false)

        bottomBar = BottomBarImpl(parent, content, object : BaseTransientBottomBar.ContentViewCallback {
            override fun animateContentIn(delay: Int, duration: Int) {
            }

            override fun animateContentOut(delay: Int, duration: Int) {
            }
        })

        // Clearing the default background and padding leaves the look entirely to the inflated
        // layout.
        bottomBar.view.background = null
        bottomBar.view.setPadding(0, 0, 0, 0)

        bottomBar.addCallback(object : BaseTransientBottomBar.BaseCallback<BottomBarImpl>() {
            override fun onShown(transientBottomBar: BottomBarImpl?) {
                // The cast succeeds only when the parent is a CoordinatorLayout; dropping its
                // behavior removes the swipe handling attached to the bar.
                if (disableBehavior) {
                    (bottomBar.view.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior = null
                }
            }
        })
    }

    fun show(): Snackbar {
        bottomBar.show()
        return this
    }

    fun setDuration(@Duration duration: Int): Snackbar {
        bottomBar.duration = duration

        // Showing again makes the bar's manager pick up the new duration for a bar that is already
        // visible or waiting.
        if (bottomBar.isShownOrQueued) {
            bottomBar.show()
        }

        return this
    }

    fun setProgress(progressPercent: Int, animate: Boolean = true) {
        // Clamps the percentage to 0..100 and scales it to 0..1, so 150 gives 1.0, -5 gives 0 and
        // 42 gives 0.42.
        val progress = min(100f, max(0f, progressPercent.toFloat())) / 100f

        content.findViewById<View>(R.id.progress_bg).visibility = View.VISIBLE
        content.findViewById<View>(R.id.progress).visibility = View.VISIBLE
        if (animate) {
            content.findViewById<View>(R.id.progress).animate().setDuration(100).scaleX(progress)
        } else {
            content.findViewById<View>(R.id.progress).scaleX = progress
        }
    }

    fun hideProgress() {
        content.findViewById<View>(R.id.progress_bg).visibility = View.GONE
        content.findViewById<View>(R.id.progress).visibility = View.GONE
    }

    fun disableSwipeToDissmiss(): Snackbar {
        disableBehavior = true
        return this
    }

    fun setText(text: String): Snackbar {
        content.findViewById<TextView>(R.id.snackbar_text).setText(text)
        return this
    }

    /**
     * Text and icon actions exclude each other: each one hides the other view and replaces the
     * click listener.
     */
    fun setTextAction(actionText: String, action: () -> Unit): Snackbar {
        content.findViewById<ImageView>(R.id.snackbar_action_icon).visibility = View.GONE
        content.findViewById<TextView>(R.id.snackbar_action_text).visibility = View.VISIBLE
        content.findViewById<TextView>(R.id.snackbar_action_text).setText(actionText)
        content.findViewById<TextView>(R.id.snackbar_action_text).setOnClickListener{action()}
        return this
    }

    fun setIconAction(@DrawableRes resId: Int, action: () -> Unit): Snackbar {
        content.findViewById<TextView>(R.id.snackbar_action_text).visibility = View.GONE
        content.findViewById<ImageView>(R.id.snackbar_action_icon).visibility = View.VISIBLE
        content.findViewById<ImageView>(R.id.snackbar_action_icon).setImageResource(resId)
        content.findViewById<ImageView>(R.id.snackbar_action_icon).setOnClickListener { action() }
        return this
    }

    fun hideActions() {
        content.findViewById<ImageView>(R.id.snackbar_action_icon).visibility = View.GONE
        content.findViewById<TextView>(R.id.snackbar_action_text).visibility = View.GONE
    }


    /**
     * Climbs from the given view through its ancestors. A CoordinatorLayout wins, then the decor
     * content view. Failing both, the last FrameLayout seen is used, and since each one overwrites
     * the fallback, that is the outermost one.
     */
    private fun findSuitableParent(view: View?): ViewGroup? {
        var fallback: ViewGroup? = null
        var possible = view

        do {
            if (possible is CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                return possible
            } else if (possible is FrameLayout) {
                if (possible.getId() == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoL in the
                    // hierarchy, so use it.
                    return possible
                } else {
                    // It's not the content view but we'll use it as our fallback
                    fallback = possible
                }
            }

            if (possible != null) {
                val parent = possible.parent
                // At the top of the tree the parent is not a View, so the climb stops there.
                possible = if (parent is View) parent else null
            }
        } while (possible != null)

        return fallback
    }
}
