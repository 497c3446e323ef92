/*
 * Shows partner native content inside a container row and reuses the existing content view when it
 * can. Holders are created with the delegate's placement zone and presenter. On bind, the item is
 * checked against the holder's recorded id, zone and partner type. The presenter then either
 * updates the existing child or builds a new one, and the holder records what it now shows.
 */
package drug.vokrug.contentlist.presentation.delegateadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import drug.vokrug.content.ContentPlacementZone
import drug.vokrug.contentlist.R
import drug.vokrug.contentlist.domain.entity.NativePartnerContentViewModel
import drug.vokrug.partnercontent.IPartnerContentPresenter
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class NativePartnerContentDelegate(
    private val contentPlacementZone: ContentPlacementZone,
    private val partnerContentPresenter: IPartnerContentPresenter
) : DelegateBase<NativePartnerContentViewModel>() {

    @LayoutRes
    private val layoutId = R.layout.view_content_partner

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun isForViewType(item: Any): Boolean {
        return item is NativePartnerContentViewModel
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return NativePartnerContentViewHolder(itemView, contentPlacementZone, partnerContentPresenter)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: NativePartnerContentViewModel) {
        holder as NativePartnerContentViewHolder
        // Binding the same id again does nothing, so the content stays as it is.
        if (item.id != holder.boundId) {
            // Items for another zone are skipped, leaving the holder's view and recorded values
            // unchanged.
            if (item.contentPlacementZone == holder.contentPlacementZone) {
                val containerView = holder.itemView as ViewGroup
                // Update in place only when the partner type is unchanged and a child exists. For
                // example, a holder showing type A that receives type A updates child 0, while
                // type B clears the container and adds a newly created view.
                if (holder.boundPartnerType == item.partnerType && containerView.childCount > 0) {
                    holder.partnerContentPresenter.updatePartnerNativeContentView(containerView.context, containerView.getChildAt(0),
                            holder.contentPlacementZone, holder.layoutPosition, item.partnerType)
                } else {
                    containerView.removeAllViews()
                    containerView.addView(
                            holder.partnerContentPresenter.createPartnerNativeContentView(containerView.context, holder.contentPlacementZone, holder.layoutPosition, item.partnerType))
                }
                // These recorded values drive the checks on the next bind; the position is the
                // holder's layout position at this moment.
                holder.boundId = item.id
                holder.boundPartnerType = item.partnerType
                holder.boundPosition = holder.layoutPosition
            }
        }
    }
}
