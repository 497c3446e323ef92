/*
 * Displays inner native content items in a row inflated from the inner advertisement layout. The
 * delegate wraps each freshly inflated view in a NativeInnerContentViewHolder. It hands every
 * bound item to that holder, which decides whether its content needs rebuilding.
 */
package drug.vokrug.contentlist.presentation.delegateadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import drug.vokrug.contentlist.R
import drug.vokrug.contentlist.domain.entity.NativeInnerContentViewModel
import drug.vokrug.uikit.nativecontent.NativeContentViewCreator
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class NativeInnerContentDelegate : DelegateBase<NativeInnerContentViewModel>() {

    @LayoutRes
    private val layoutId = R.layout.view_advertisment_inner

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun isForViewType(item: Any): Boolean {
        return item is NativeInnerContentViewModel
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return NativeInnerContentViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false) )
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: NativeInnerContentViewModel) {
        // The holder keeps the bound id and locale and rebuilds the native view only when they
        // change.
        (holder as NativeInnerContentViewHolder).onBind(item)
    }
}
