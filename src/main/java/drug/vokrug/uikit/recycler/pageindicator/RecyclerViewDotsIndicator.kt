/*
 * Keeps its state in step with one RecyclerView. setRecycler registers a scroll listener and an
 * adapter data observer; scrolls run updateCurrentItem, and data changes run updateItemCount,
 * which then refreshes the current item too. A new count asks for a new layout so onMeasure can
 * size the row, while a new current item only asks for a redraw. Detaching from the window drops
 * both registrations and the list, so setRecycler has to be called again after the view is
 * reattached.
 */
package drug.vokrug.uikit.recycler.pageindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of dots under a horizontal RecyclerView, one per adapter item, with the dot of the item
 * in view drawn solid. Follows the list's scrolling and its adapter's item count once
 * setRecycler is called.
 */
class RecyclerViewDotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val dotRadius = dp(3f)
    private val dotSpacing = dp(8f)
    private val activePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ACTIVE_COLOR }
    private val inactivePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = INACTIVE_COLOR }

    private var recyclerView: RecyclerView? = null
    private var observedAdapter: RecyclerView.Adapter<*>? = null
    /**
     * Zero until setRecycler finds an adapter, so nothing is drawn before that.
     */
    private var itemCount = 0
    private var currentItem = 0

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            updateCurrentItem()
        }
    }

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = updateItemCount()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = updateItemCount()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = updateItemCount()
    }

    fun setRecycler(recyclerView: RecyclerView) {
        // The old list and adapter lose the listener and observer first, so a second call does not
        // register them twice.
        this.recyclerView?.removeOnScrollListener(scrollListener)
        observedAdapter?.unregisterAdapterDataObserver(dataObserver)
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(scrollListener)
        observedAdapter = recyclerView.adapter?.also { it.registerAdapterDataObserver(dataObserver) }
        updateItemCount()
    }

    private fun updateItemCount() {
        val adapter = recyclerView?.adapter
        // Compared by identity: when the list now holds a different adapter, the observer moves to
        // it before the count is read.
        if (adapter !== observedAdapter) {
            observedAdapter?.unregisterAdapterDataObserver(dataObserver)
            observedAdapter = adapter?.also { it.registerAdapterDataObserver(dataObserver) }
        }
        val count = adapter?.itemCount ?: 0
        if (count != itemCount) {
            itemCount = count
            requestLayout()
        }
        updateCurrentItem()
    }

    private fun updateCurrentItem() {
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager ?: return
        // A fully shown item wins. When none is fully shown, as with an item wider than the list,
        // the first partly shown one counts. With no position at all, the old current item stays.
        var position = layoutManager.findFirstCompletelyVisibleItemPosition()
        if (position == RecyclerView.NO_POSITION) {
            position = layoutManager.findFirstVisibleItemPosition()
        }
        if (position != RecyclerView.NO_POSITION && position != currentItem) {
            currentItem = position
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // E.g. 3 dots of radius 3dp with 8dp gaps give 3*6 + 2*8 = 34dp plus padding; the coerce
        // keeps an empty list at zero width instead of minus one gap.
        val desiredWidth = (itemCount * dotRadius * 2 + (itemCount - 1).coerceAtLeast(0) * dotSpacing).toInt() +
            paddingLeft + paddingRight
        val desiredHeight = (dotRadius * 2).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(desiredWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (itemCount <= 0) return
        val rowWidth = itemCount * dotRadius * 2 + (itemCount - 1) * dotSpacing
        val contentWidth = width - paddingLeft - paddingRight
        // The row is centred in the content area: with 100px of content, a 34px row and a 3px
        // radius, the first centre lands at paddingLeft + 33 + 3.
        var x = paddingLeft + (contentWidth - rowWidth) / 2 + dotRadius
        val y = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (i in 0 until itemCount) {
            // When currentItem is not below itemCount, no dot is drawn solid.
            canvas.drawCircle(x, y, dotRadius, if (i == currentItem) activePaint else inactivePaint)
            x += dotRadius * 2 + dotSpacing
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        recyclerView?.removeOnScrollListener(scrollListener)
        observedAdapter?.unregisterAdapterDataObserver(dataObserver)
        observedAdapter = null
        recyclerView = null
    }

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    private companion object {
        const val ACTIVE_COLOR = Color.WHITE
        val INACTIVE_COLOR = Color.argb(0x66, 0xFF, 0xFF, 0xFF)
    }
}
