/*
 * Lets a bottom sheet find its nested scrolling child inside the page a ViewPager is showing,
 * instead of stopping at the pager. findScrollingChild picks the child view that holds the current
 * page and searches inside it. onPageSelected repeats that search and stores the result as the
 * sheet's nested scrolling child. This happens only while the behaviour is registered as the
 * pager's page change listener. The other two page callbacks are passed on to delegate.
 */
package com.google.android.material.bottomsheet

import android.view.View
import androidx.annotation.Px
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager
import drug.vokrug.uikit.recycler.OptionalPageChangeListener
import java.lang.ref.WeakReference

@StabilityInferred(parameters = 2)
open class SimpleViewPagerBottomSheetBehaviour<V : View> : BottomSheetBehavior<V>(), ViewPager.OnPageChangeListener {

    private val delegate = OptionalPageChangeListener()

    @VisibleForTesting
    override fun findScrollingChild(view: View): View? {
        if (view is ViewPager) {
            var activeItem = view.currentItem
            // Pages are ordered by their left edge to match the pager's item order
            val values = view.children.sortedBy { it.left }.toList()
            // The pager keeps at most offscreenPageLimit pages to the left of the current one, so
            // the current page's index among the sorted children is capped there; for example,
            // with currentItem 5 and a limit of 1, index 1 is used.
            if (activeItem >= view.offscreenPageLimit) {
                activeItem = view.offscreenPageLimit
            }
            // When fewer children are attached than the computed index, no scrolling child is
            // reported.
            return if (activeItem < values.size) {
                findScrollingChild(values[activeItem])
            } else {
                null
            }
        } else {
            return super.findScrollingChild(view)
        }
    }

    override open fun onPageSelected(position: Int) {
        viewRef?.get()?.let { nestedScrollingChildRef = WeakReference(findScrollingChild(it)) }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, @Px positionOffsetPixels: Int) {
        delegate.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageScrollStateChanged(state: Int) {
        delegate.onPageScrollStateChanged(state)
    }
}
