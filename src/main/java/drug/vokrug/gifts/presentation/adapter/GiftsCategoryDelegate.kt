/*
 * Adapter delegate for a gift category row. It claims GiftsCategoryViewModel items, inflates the
 * category layout and builds a GiftsCategoryViewHolder, which owns the row's nested horizontal
 * gift list. Binding is then handed to that holder.
 */
package drug.vokrug.gifts.presentation.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import drug.vokrug.gifts.R
import drug.vokrug.gifts.presentation.viewmodel.GiftsCategoryViewModel
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class GiftsCategoryDelegate(
        private val onItemClick: (Long) -> Unit,
        private val onTitleClick: (Long) -> Unit,
        private val verticalScrollEnable: (Boolean) -> Unit,
        private val loaderBitmap: Bitmap

) : DelegateBase<GiftsCategoryViewModel>() {
    @LayoutRes
    override fun getLayoutId(): Int = R.layout.gifts_category_item_layout

    override fun isForViewType(item: Any): Boolean = item is GiftsCategoryViewModel

    /**
     * Overridden so the holder receives the click callbacks, the scroll toggle and the placeholder
     * bitmap. The cast in onBindViewHolder depends on every holder being created here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        // attachToRoot is false because the RecyclerView attaches the view itself.
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
        return GiftsCategoryViewHolder(view, onItemClick, onTitleClick, verticalScrollEnable, loaderBitmap)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: GiftsCategoryViewModel) {
        (holder as GiftsCategoryViewHolder).onBind(item)
    }
}
