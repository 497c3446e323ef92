/*
 * Keeps a ChipGroup within a maximum number of rows by acting in pre-draw callbacks, where the row
 * indices reported by getRowIndex reflect the latest layout. addClosureOnOverflow appends a
 * closure chip when the last chip lands past the limit, then on a later pre-draw calls
 * clampRowsCount with one closure chip. clampRowsCount drops earlier chips beyond the limit, and
 * alignClosureChip keeps removing the chip just before the trailing closure chips, re-checking on
 * each pre-draw until the last chip fits. Each listener removes itself after one pass.
 */
@file:JvmName("ChipGroupsKt")

package drug.vokrug

import android.view.ViewTreeObserver

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

fun ChipGroup.alignClosureChip(maxRows: Int, closureCount: Int = 0) {
    if (childCount < closureCount + 1) {
        return
    }

    // This is the chip just before the trailing closure chips, and it is the one removed; for
    // example, with 6 children and closureCount 1, index 4 goes and index 5 stays.
    val closureChip = getChildAt(childCount - closureCount - 1)
    val lastElementChip = getChildAt(childCount - 1)
    if(getRowIndex(lastElementChip) < maxRows) {
        requestLayout()
        invalidate()
        return
    }

    this.removeView(closureChip)

    // Rows are only known after the next layout, so this re-runs the check then; the recursion
    // ends once the last chip fits or too few children remain.
    viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            alignClosureChip(maxRows, closureCount)
            viewTreeObserver?.removeOnPreDrawListener(this)
            return true
        }
    })
}


fun ChipGroup.clampRowsCount(maxRows: Int, closureCount: Int = 0) {
    viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            if (childCount < 2 || maxRows < 1) {
                viewTreeObserver?.removeOnPreDrawListener(this)
                return true
            }

            (0 until childCount - closureCount - 1)
                .map { getChildAt(it) }
                .forEach { if (getRowIndex(it) > maxRows) removeView(it) }

            if (closureCount > 0) {
                alignClosureChip(maxRows, closureCount)
            }

            requestLayout()
            invalidate()

            viewTreeObserver?.removeOnPreDrawListener(this)
            return true
        }
    })
}

fun ChipGroup.addClosureOnOverflow(maxRows: Int, getClosure: () -> Chip){

    viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {

        override fun onPreDraw(): Boolean {
            if (childCount < 1 || maxRows < 1) {
                viewTreeObserver?.removeOnPreDrawListener(this)
                return true
            }

            val lastElementChip = getChildAt(childCount - 1)
            if (getRowIndex(lastElementChip) > maxRows - 1) {
                val closureChip = getClosure()
                addView(closureChip)

                viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        clampRowsCount(maxRows, 1)
                        viewTreeObserver?.removeOnPreDrawListener(this)
                        return true
                    }
                })
            }

            viewTreeObserver?.removeOnPreDrawListener(this)
            return true
        }
    })
}
