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
        return NativeInnerContentViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false) )
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: NativeInnerContentViewModel) {
        (holder as NativeInnerContentViewHolder)
        // Rebuild only when the id or the locale differs, so rebinding the same item keeps the
        // existing child view.
        if(item.id != holder.boundId || item.locale != holder.boundLocale) {
            val containerView = holder.containerView
            // If the container is not a ViewGroup, nothing is added. The bound id and locale are
            // still stored below, so that item is not tried again.
            if(containerView is ViewGroup) {
                containerView.removeAllViews()
                containerView.addView(
                        NativeContentViewCreator.createNativeContentView(holder.itemView.context, item.locale,
                                item.contentViewModel) { item.onClick() })
            }
            holder.boundId = item.id
            holder.boundLocale = item.locale
        }
    }
}
