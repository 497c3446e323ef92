package drug.vokrug.activity.material.main.ads

import android.content.Context
import android.view.ViewGroup
import drug.vokrug.activity.material.main.search.ListWithAdsItem
import drug.vokrug.ad.IAd
import drug.vokrug.dagger.Components
import drug.vokrug.uikit.recycler.RecyclerViewAdapter
import drug.vokrug.uikit.recycler.ViewHolder

/**
 * Recycler adapter whose data rows are either real items or native ads (ListWithAdsItem). Ad rows
 * take their view types from getAdBannerType and their holders from the user's ad view holder
 * provider, for this adapter's zone; subclasses build the holders and view types of the real
 * items, which must not use the ad types (3, 5 and 7). Each holder is bound with the row's ad or
 * with its item, not with the ListWithAdsItem.
 */
abstract class AdsAdapter<T>(context: Context?, private val zone: String) :
    RecyclerViewAdapter<ListWithAdsItem<T>>(context) {

    /**
     * Holder of a real item row of the given view type.
     */
    protected abstract fun createRealDataViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<*>

    /**
     * View type of the real item at this data position (headers not counted).
     */
    protected abstract fun getRealDataItemViewType(position: Int): Int

    /**
     * Yandex ads get their own holder, Appodeal ads their own type; every other network shows as
     * the big ad row.
     */
    protected open fun getAdBannerType(ad: IAd): Int = when {
        // The order matters: an ad flagged as both Yandex and Appodeal counts as Yandex.
        ad.isYandex -> AD_TYPE_YANDEX
        ad.isAppodeal -> AD_TYPE_APPODEAL
        else -> AD_TYPE_BIG
    }

    override fun getDataItemViewType(position: Int): Int {
        val ad = data[position].ad
        // position counts data rows only, as getRealDataItemViewType expects.
        return if (ad != null) getAdBannerType(ad) else getRealDataItemViewType(position)
    }

    override fun createDataViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<*> =
        when (viewType) {
            // Yandex ads always get the compact row here (banner = false).
            AD_TYPE_YANDEX -> adViewHolderProvider().getYandexViewHolder(parent, zone, false)
            // Appodeal ads keep their own view type but share the big holder.
            AD_TYPE_BIG, AD_TYPE_APPODEAL -> adViewHolderProvider().getBigViewHolder(parent, zone)
            else -> createRealDataViewHolder(parent, viewType)
        }

    @Suppress("UNCHECKED_CAST")
    override fun bindDataViewHolder(holder: ViewHolder<*>, position: Int) {
        // An ad row binds its ad and any other row its item. The cast holds only while each view
        // type's holder takes that kind of data.
        val item = data[position]
        (holder as ViewHolder<Any?>).bind(item.ad ?: item.data)
    }

    /**
     * The user's provider from the graph; without a user session, a provider of the same holders.
     */
    private fun adViewHolderProvider() =
        Components.getAdViewHolderProviderNullable() ?: AdViewHolderProvider()

    /**
     * Real item view types must avoid these values, or their rows get ad holders.
     */
    companion object {
        const val AD_TYPE_BIG = 3
        const val AD_TYPE_YANDEX = 5
        const val AD_TYPE_APPODEAL = 7
    }
}
