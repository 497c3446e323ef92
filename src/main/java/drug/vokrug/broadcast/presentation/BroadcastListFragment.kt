/*
 * Shows the broadcast notice list on top of ContentListFragment, styling the recycler with a
 * divider and a top margin decoration taken from the fragment arguments. Loader display goes to
 * the parent BroadcastMainFragment, so the fragment has to be hosted inside one. While resumed, a
 * GlobalLayoutListener watches layouts to mark visible replies as shown and to jump to a reply the
 * presenter asks for. A single item inserted at the top scrolls the list back to the top only when
 * the user was already there.
 */
package drug.vokrug.broadcast.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.L10n
import drug.vokrug.broadcast.R
import drug.vokrug.contentlist.domain.entity.NoticeViewModel
import drug.vokrug.contentlist.presentation.ContentListFragment
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.IScrollable
import drug.vokrug.uikit.recycler.FirstLastMarginDecoration
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.widget.buttons.VerticalIconTextButton
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

class BroadcastListFragment : ContentListFragment<IBroadcastListView, BroadcastListPresenter>(),
    IBroadcastListView, IScrollable {

    override var reverseLayout = false
    private var stub: VerticalIconTextButton? = null
    /**
     * Lazy so one instance is reused, letting the remove in onPause match the add in onResume.
     */
    private val onGlobalLayoutListener by lazy { GlobalLayoutListener(this) }
    /**
     * Read on every access; 0 when arguments are missing or lack the key.
     */
    private val initialTopMargin: Int
        get() = arguments?.getInt(BUNDLE_TOP_MARGIN) ?: 0

    override fun createNoDataView(container: ViewGroup?): View? = LayoutInflater.from(context).inflate(R.layout.view_broadcast_no_data, container, false)?.apply {
        findViewById<AppCompatTextView>(R.id.text_no_data)?.text = L10n.localize("wall_empty_stub")
    }

    override fun createStubView(container: ViewGroup?): View {
        return LayoutInflater.from(context).inflate(R.layout.view_broadcast_stub, container, false)
    }

    /**
     * Throws if there is no parent fragment or it is not a BroadcastMainFragment.
     */
    override fun hideLoader() {
        (requireParentFragment() as BroadcastMainFragment).showLoader(false)
    }

    override fun onPause() {
        super.onPause()
        // Paired with the add in onResume so layout callbacks stop while paused.
        recycler?.viewTreeObserver?.removeOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    override fun onResume() {
        super.onResume()
        recycler?.viewTreeObserver?.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stub = view.findViewById(R.id.stub)

        // Without a recycler neither the divider nor the top margin is applied.
        val recycler = this.recycler ?: return

        val dividerItemDecoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        ContextCompat.getDrawable(requireContext(), R.drawable.item_list_divider)?.let {
            dividerItemDecoration.setDrawable(it)
        }
        // The divider goes in first; with only it present the count is 1, so setSaleBannerMargin's
        // first call just adds the margin, and later calls replace that last decoration.
        recycler.addItemDecoration(dividerItemDecoration)
        setSaleBannerMargin(initialTopMargin)
    }

    override fun registerAdapterDataObserver() {
        recycler?.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Only a single item put at index 0, as when one new notice arrives on top.
                if (itemCount == 1 && positionStart == 0) {
                    // Scrolls only at offset 0, so a user reading further down is not moved.
                    recycler?.takeIf { it.computeVerticalScrollOffset() == 0 }?.scrollToPosition(0)
                }
            }
        })
    }

    override fun scrollToBegin() {
        recycler?.scrollToPosition(0)
    }

    /**
     * Searches the current list linearly by notice id and scrolls one item beyond the target.
     * Below the first fully visible item it moves one further down, otherwise one up. Example:
     * index 5 with item 2 first visible scrolls to 6; index 1 with item 3 visible scrolls to 0.
     */
    override fun scrollToNoticeReply(noticeReplyId: Long) {
        recycler?.let { recycler ->
            val adapter = recycler.adapter as CompositeListAdapter<*>
            val items = adapter.currentList.toMutableList()
            items.forEachIndexed { index, adapterItem ->
                if (adapterItem is NoticeViewModel && adapterItem.notice.id == noticeReplyId) {
                    val layoutManager = recycler.layoutManager
                    if (layoutManager != null) {
                        val linearLayoutManager = layoutManager as? LinearLayoutManager
                        linearLayoutManager?.let {
                            if (index > it.findFirstCompletelyVisibleItemPosition()) {
                                val position = 1+index
                                recycler.scrollToPosition(Math.min(position, items.size))
                            } else {
                                val position = (index - 1)
                                recycler.scrollToPosition(Math.max(position, 0))
                            }
                            // The reply is marked shown only when the layout manager is linear.
                            presenter?.setShownNoticeReplyId(adapterItem.placeCode, adapterItem.notice.id)
                        }
                    }
                    // Stops at the first match, whether or not a scroll happened.
                    return
                }
            }
        }
    }

    fun setSaleBannerMargin(margin: Int) {
        val marginDecoration = FirstLastMarginDecoration(
                margin,
                0,
                true
        )
        // The inline lambda's return leaves setSaleBannerMargin when recycler is null, so nothing
        // is added.
        requireNotNull(recycler) {
            return
        }.apply {
            // Drops the previous margin decoration so repeated calls do not stack margins.
            if (itemDecorationCount > 1) removeItemDecorationAt(itemDecorationCount - 1)
            addItemDecoration(marginDecoration)
        }
    }

    override fun showLoader() {
        (requireParentFragment() as BroadcastMainFragment).showLoader(true)
    }

    override fun showStub(stickerId: Long, description: String, buttonText: String, action: () -> Unit) {
        // Switches to the stub first; if no stub view was found, only the switch happens.
        showStubView()
        val stub = this.stub
        val stickerMessage = ImageType.STICKER.getMessageRef(stickerId)
        if (stub != null) {
            stub.imageView.showServerImage(stickerMessage, ShapeProvider.ORIGINAL)
            stub.setTextInfo(description)
            stub.setTextButton(buttonText)
            stub.setActionOnButtonTap(action)
        }
    }

    companion object {
        @JvmStatic
        var TAG: String = BroadcastListFragment::class.java.simpleName
        const val BUNDLE_PLACE_CODE = "drug.vokrug.broadcasts.presentation.BUNDLE_PLACE_CODE"
        const val BUNDLE_TOP_MARGIN = "drug.vokrug.broadcasts.presentation.BUNDLE_TOP_MARGIN"

        /**
         * topMargin defaults to 0. The place code is only stored here, under BUNDLE_PLACE_CODE.
         */
        fun create(placeCode: String, topMargin: Int = 0) = BroadcastListFragment().apply {
            arguments = bundleOf(
                    BUNDLE_PLACE_CODE to placeCode,
                    BUNDLE_TOP_MARGIN to topMargin
            )
        }
    }
}
