/*
 * Renders ad rows for AdViewModel items whose ad type equals this delegate's `type`. At creation
 * it asks the provider for a big holder or a Yandex holder, depending on `type`, and wraps it in
 * an AdViewHolder. On bind it passes the item's ad to that wrapper.
 */
package drug.vokrug.contentlist.presentation.delegateadapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import drug.vokrug.content.IContent.Type
import drug.vokrug.contentlist.domain.entity.AdViewModel
import drug.vokrug.uikit.ad.IAdViewHolderProvider
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class AdDelegate(
    private val adViewHolderProvider: IAdViewHolderProvider
) : DelegateBase<AdViewModel>() {

    @LayoutRes
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun isForViewType(item: Any): Boolean {
        // The item matches only when its ad type equals `type`, so each instance claims only ads
        // of the kind it was configured for.
        return item is AdViewModel && item.ad.type == type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        // The holder kind follows the delegate's `type`, not the item, so `type` must be set
        // before holders are created; any other value, including null, throws.
        val viewHolder = when (type) {
            Type.AD_INNER -> {
                val bigViewHolder = adViewHolderProvider.getBigViewHolder(parent, adZone)
                AdViewHolder(bigViewHolder)
            }
            Type.AD_YANDEX -> {
                val yandexViewHolder = adViewHolderProvider.getYandexViewHolder(parent, adZone, true)
                AdViewHolder(yandexViewHolder)
            }
            else -> throw Exception("Unknown ad type!")
        }

        return viewHolder
    }

    /**
     * The cast holds only for holders made by this delegate's onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: AdViewModel) {
        (holder as AdViewHolder).onBind(item.ad.ad)
    }

    var type: Type? = null

    @LayoutRes
    private var layoutId: Int = 0

    /**
     * Read only when a holder is created, so changing it later leaves existing holders on their
     * old zone.
     */
    var adZone = "no-zone"
}
