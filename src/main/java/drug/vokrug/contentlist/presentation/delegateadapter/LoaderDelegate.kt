/*
 * Shows a loading indicator row for LoaderViewModel items from the uikit loader layout; since
 * onCreateViewHolder is not overridden, DelegateBase creates the holder.
 */
package drug.vokrug.contentlist.presentation.delegateadapter

import androidx.annotation.LayoutRes
import drug.vokrug.contentlist.domain.entity.LoaderViewModel
import drug.vokrug.uikit.R
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class LoaderDelegate : DelegateBase<LoaderViewModel>() {

    @LayoutRes
    private val layoutId = R.layout.view_loader

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun isForViewType(item: Any): Boolean {
        return item is LoaderViewModel
    }

    /**
     * Nothing is bound, because the row shows only what its layout defines.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: LoaderViewModel) {
    }
}
