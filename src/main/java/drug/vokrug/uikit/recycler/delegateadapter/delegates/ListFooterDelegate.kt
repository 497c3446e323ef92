/*
 * Provides the loading row for a CompositeListAdapter: a marker item and the delegate that shows
 * it. Every footer item reports the same id, type and content, so two footers compare as the same
 * unchanged item. The delegate builds its view in code, a full-width frame with a centred spinner,
 * and binds nothing.
 */
package drug.vokrug.uikit.recycler.delegateadapter.delegates

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.uikit.recycler.delegateadapter.IDelegate

/**
 * The last row of a paged list while more pages are to come: a spinner.
 */
class ListFooterDelegateViewState : IComparableItem {
    /**
     * The class itself is the id, so any footer instance stands for any other.
     */
    override fun id(): Any = ListFooterDelegateViewState::class
    override fun type(): Any = ListFooterDelegateViewState::class
    override fun content(): Int = 0
}

class ListFooterDelegate : IDelegate<ListFooterDelegateViewState> {

    override fun isForViewType(item: Any): Boolean = item is ListFooterDelegateViewState

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        val frame = FrameLayout(parent.context)
        frame.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val progress = ProgressBar(parent.context)
        frame.addView(
            progress,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        )
        return DelegateViewHolder(frame)
    }

    /**
     * Nothing to bind: the spinner needs no data from the item.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: ListFooterDelegateViewState) = Unit
}
