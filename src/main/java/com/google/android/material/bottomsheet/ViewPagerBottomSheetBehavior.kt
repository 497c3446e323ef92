package com.google.android.material.bottomsheet

import android.view.View

/**
 * SimpleViewPagerBottomSheetBehaviour with a peek height set at construction and an action told
 * the index of each page selected (the fan-list and top-streamer sheets count their tabs with
 * it). An instance may also serve only as a pager's page listener.
 */
class ViewPagerBottomSheetBehavior<V : View>(
    peek: Int = PEEK_HEIGHT_AUTO,
    private val onPageSelected: (Int) -> Unit = {}
) : SimpleViewPagerBottomSheetBehaviour<V>() {

    init {
        // The default PEEK_HEIGHT_AUTO leaves the peek height to the behavior instead of a fixed
        // pixel value.
        setPeekHeight(peek)
    }

    /**
     * The form the profile fan-list sheet builds: also the expanded offset, whether the sheet
     * opens at its peek height (collapsed) or expanded, and whether it fits its content.
     */
    constructor(
        peek: Int,
        expandedOffset: Int,
        isPeek: Boolean,
        isFitToContent: Boolean,
        onPageSelectedListener: (Int) -> Unit
    ) : this(peek, onPageSelectedListener) {
        isFitToContents = isFitToContent
        setExpandedOffset(expandedOffset)
        state = if (isPeek) STATE_COLLAPSED else STATE_EXPANDED
    }

    override fun onPageSelected(position: Int) {
        // The behaviour's own page handling runs first; the action is told the index after it.
        super.onPageSelected(position)
        onPageSelected.invoke(position)
    }
}
