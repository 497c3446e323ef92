package com.yandex.div.core.view2

import com.google.android.play.core.appupdate.a_2
import com.yandex.div.core.dagger.DivScope
import com.yandex.div.internal.Assert
import com.yandex.div.internal.core.DivVisitor
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.Div
import com.yandex.div2.DivSize

/**
 * Returns true if div is fully valid. At the moment this applies only to grids:
 * When div has no position inside grid, it means there is error in generated div.
 */
@DivScope
internal open class DivValidator : DivVisitor<Boolean>() {
    fun validate(div: Div, resolver: ExpressionResolver) = visit(div, resolver)

    /**
     * Non-grid divs are accepted without any check.
     */
    override fun defaultVisit(data: Div, resolver: ExpressionResolver) = true

    override fun visit(data: Div.Grid, resolver: ExpressionResolver): Boolean {
        val columnCount = data.value.columnCount.evaluate(resolver).toIntClamped()

        // store remaining counts of occupied cells on row just after currently processed element for every column
        val occupied = IntArray(columnCount)

        var matchWidthCount = 0
        var matchHeightCount = 0

        for (item in data.value.items) {
            // The next item goes to the column whose earlier span ends soonest, the leftmost one
            // on ties.
            val currentRow = occupied.minOrNull() ?: 0
            val currentColumn = occupied.indexOf(currentRow)

            // spend current row for next elements from every column
            for (i in occupied.indices) {
                // Example: [2,1,3] gives currentRow 1 at column 1 and becomes [1,0,2].
                occupied[i] = Math.max(0, occupied[i] - currentRow)
            }

            // occupy some number of columns for specified row count
            val base = item.value()
            val colSpan = base.columnSpan?.evaluate(resolver)?.toIntClamped() ?: 1
            // A missing span counts as one cell.
            val rowSpan = base.rowSpan?.evaluate(resolver)?.toIntClamped() ?: 1

            // An item may not run past the last column.
            if(currentColumn + colSpan > columnCount) return false

            for (current in (currentColumn until currentColumn + colSpan)) {
                // A span that overlaps a cell still held by an earlier item makes the grid
                // invalid.
                if (occupied[current] > 0) return false
                occupied[current] = rowSpan
            }

            if (base.width is DivSize.MatchParent) {
                matchWidthCount++
            }

            if (base.height is DivSize.MatchParent) {
                matchHeightCount++
            }
        }

        // A wrap_content grid whose items all match_parent in that direction has nothing to size
        // from. This check also rejects a grid with no items, since 0 equals 0.
        if (data.value.width is DivSize.WrapContent && matchWidthCount == data.value.items.size) {
            return false
        }

        if (data.value.height is DivSize.WrapContent && matchHeightCount == data.value.items.size) {
            return false
        }

        // check whether all columns have equal height
        for (col in occupied) {
            // Example: [1,1,1] passes and [1,0,1] fails.
            if (col != occupied.first()) {
                return false
            }
        }
        return true
    }
}

// Converts to Int, clamping to the Int range and reporting an assertion when the value does not fit
private fun Long.toIntClamped(): Int {
    // The value fits in an Int exactly when bits 31 to 63 are all zeros or all ones. For example,
    // 2^31 shifts to 1 and is clamped to Int.MAX_VALUE.
    val high = this shr 31
    if (high == 0L || high == -1L) {
        return toInt()
    }
    if (Assert.isEnabled()) {
        a_2.u(this, "Unable convert '", "' to Int")
    }
    return if (this > 0L) Int.MAX_VALUE else Int.MIN_VALUE
}
