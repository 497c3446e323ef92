package drug.vokrug.contentlist.presentation.delegateadapter

import android.view.View
import android.view.ViewGroup

import drug.vokrug.content.ContentPlacementZone
import drug.vokrug.contentlist.domain.entity.NativePartnerContentViewModel
import drug.vokrug.partnercontent.IPartnerContentPresenter
import drug.vokrug.partnercontent.PartnerType
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class NativePartnerContentViewHolder(
    view: View,
    val contentPlacementZone: ContentPlacementZone,
    val partnerContentPresenter: IPartnerContentPresenter
) : DelegateViewHolder(view) {
    var boundId: Long = -1
    var boundPartnerType: PartnerType = PartnerType.UNKNOWN
    var boundPosition = -1

    /**
     * Skips rebinding when the same id arrives again, so the partner view already shown is kept as
     * it is.
     */
    fun onBind(item: NativePartnerContentViewModel) {
        if (item.id == boundId) {
            // we already inflated current model, don't touch ad view
            return
        }

        // This skip happens before the fields are updated, so a later item from this holder's zone
        // is still compared with the last one actually bound.
        if (item.contentPlacementZone != contentPlacementZone) {
            // Current view holder is for zone different from zone of view model.
            // Other zones may be used in the same list.
            return
        }

        itemView.also {
            // The cast throws if the root is not a ViewGroup.
            it as ViewGroup
            // The first child is reused only while the partner type stays the same; any other case
            // drops all children and creates a new view.
            if (boundPartnerType == item.partnerType && it.childCount > 0) {
                // If there is already a partner view, let's use it again.
                val context = it.context
                val view = it.getChildAt(0)
                partnerContentPresenter.updatePartnerNativeContentView(
                    context,
                    view,
                    contentPlacementZone,
                    layoutPosition,
                    item.partnerType
                )
            } else {
                // There is no partner view yet or it's type is different.
                // We need to clear and add a new view.
                it.removeAllViews()
                val context = it.context

                it.addView(
                    partnerContentPresenter.createPartnerNativeContentView(
                        context,
                        contentPlacementZone,
                        layoutPosition,
                        item.partnerType
                    )
                )
            }
        }

        boundId = item.id
        boundPartnerType = item.partnerType
        // Kept so onRecycled reports the position and type that were bound, not the current layout
        // position.
        boundPosition = layoutPosition
    }

    /**
     * Before any successful bind this reports position -1 and PartnerType.UNKNOWN.
     */
    override fun onRecycled() {
        super.onRecycled()
        partnerContentPresenter.onRecycled(contentPlacementZone, boundPosition, boundPartnerType)
    }
}
