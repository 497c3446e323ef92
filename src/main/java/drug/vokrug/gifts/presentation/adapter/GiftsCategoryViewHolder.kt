/*
 * Holds one category row: a title area, a count, and a horizontal RecyclerView of gifts fed by its
 * own composite adapter. The nested adapter is built once per holder in init with a GiftDelegate
 * in category mode, so a rebind only swaps its list. onBind attaches the scroll listener and
 * submits the gifts, and onRecycled detaches the listener and clears the list, so the two calls
 * are meant to alternate.
 */
package drug.vokrug.gifts.presentation.adapter

import android.graphics.Bitmap
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.gifts.databinding.GiftsCategoryItemLayoutBinding
import drug.vokrug.gifts.presentation.viewmodel.GiftsCategoryViewModel
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.uikit.recycler.delegateadapter.createDefaultCompositeListAdapter

class GiftsCategoryViewHolder(
        view: View,
        private val onItemClick: (Long) -> Unit,
        private val onTitleClick: (Long) -> Unit,
        private val verticalScrollEnable: (Boolean) -> Unit,
        private val loaderBitmap: Bitmap
) : DelegateViewHolder(view) {
    private val internalAdapter: CompositeListAdapter<IComparableItem>
    private val binding = GiftsCategoryItemLayoutBinding.bind(view)

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // While the user drags the horizontal list, vertical scrolling is switched off through
            // the callback. The idle and settling states switch it back on.
            verticalScrollEnable(newState != RecyclerView.SCROLL_STATE_DRAGGING)
        }
    }

    init {
        val adapter: CompositeListAdapter<IComparableItem> = createDefaultCompositeListAdapter()
        // The gift delegate is added to the adapter only if the conversion returns non-null.
        GiftDelegate(loaderBitmap, false, onItemClick).toComparableItemDelegate()
                ?.let { adapter.add(it) }
        internalAdapter = adapter
        binding.giftsList.apply {
            layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
            this.adapter = internalAdapter
        }
    }

    fun onBind(item: GiftsCategoryViewModel) = binding.run {
        giftsList.addOnScrollListener(onScrollListener)

        titleArea.setOnClickListener { onTitleClick(item.uniqueId) }
        title.text = item.title
        count.text = item.count.toString()
        internalAdapter.submitList(item.list)
    }

    override fun onRecycled() {
        super.onRecycled()
        binding.giftsList.removeOnScrollListener(onScrollListener)
        // Submitting null empties the nested list so a recycled row shows no stale gifts.
        internalAdapter.submitList(null)
    }

}
