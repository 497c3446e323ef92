/*
 * Shows geo search results in a RecyclerView through a ListAdapter: each item is diffed by plain
 * equality, mapped to a view type from its item type (and for ads, whether the ad is a Yandex
 * one), and given a holder built for that type. GeoSearchViewHolder serves both the loader row and
 * user rows with different layouts, while ad holders are wrapped. Binding hands the whole item to
 * the holder, and recycling calls the holder's onStopUsing.
 */
package drug.vokrug.activity.material.main.geosearch.presentation.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import drug.vokrug.IRichTextInteractor
import drug.vokrug.R
import drug.vokrug.activity.material.main.ads.AdBigViewHolder
import drug.vokrug.activity.material.main.ads.AdYandexViewHolder
import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchAd
import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchViewItemBase
import drug.vokrug.uikit.recycler.ViewHolder

@StabilityInferred(parameters = 0)
class Adapter(
    private val messageBuilder: IRichTextInteractor,
    private val onClick: (userId: Long, onAvatar: Boolean) -> Unit
) : ListAdapter<GeoSearchViewItemBase, ViewHolder<GeoSearchViewItemBase>>(
    object : DiffUtil.ItemCallback<GeoSearchViewItemBase>() {
        /**
         * Identity is full equality, so an item whose fields change is treated by DiffUtil as one
         * removed and one inserted, not as an update in place.
         */
        override fun areItemsTheSame(oldItem: GeoSearchViewItemBase, newItem: GeoSearchViewItemBase):
            Boolean = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: GeoSearchViewItemBase, newItem: GeoSearchViewItemBase) =
            oldItem == newItem
    }
) {

    // These codes only need to be distinct from each other; onCreateViewHolder maps them back to
    // holder kinds.
    companion object {
        private const val LOADER_TYPE = 0
        private const val USER_TYPE = 1
        private const val AD_TYPE = 2
        private const val YANDEX_TYPE = 4
    }

    override fun getItemViewType(position: Int) = when (getItem(position).type) {
        GeoSearchViewItemBase.Type.LOADER -> LOADER_TYPE
        // The cast needs every AD-typed item to be a GeoSearchAd; any other class with that type
        // throws ClassCastException here.
        GeoSearchViewItemBase.Type.AD -> if ((getItem(position) as GeoSearchAd).ad.isYandex) YANDEX_TYPE else AD_TYPE
        else -> USER_TYPE
    }

    override fun onBindViewHolder(holder: ViewHolder<GeoSearchViewItemBase>, position: Int) =
        holder.bind(getItem(position))

    override fun onViewRecycled(holder: ViewHolder<GeoSearchViewItemBase>) {
        super.onViewRecycled(holder)
        // Runs after the base handling on every recycled holder, whatever its view type.
        holder.onStopUsing()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<GeoSearchViewItemBase> =
        when (viewType) {
            LOADER_TYPE -> GeoSearchViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.geo_search_loader, parent, false),
                onClick, messageBuilder
            )
            // AdWrapper makes the ad holders fit the adapter's ViewHolder<GeoSearchViewItemBase>
            // type; the AD and Yandex paths differ only in holder class and the extra true
            // argument.
            AD_TYPE -> AdBigViewHolder(parent, LayoutInflater.from(parent.context), "geosearch")
                .let { AdWrapper(it) }
            YANDEX_TYPE -> AdYandexViewHolder(parent, LayoutInflater.from(parent.context), "geosearch", true).let { AdWrapper(it) }
            else -> GeoSearchViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.geo_search_list_item, parent, false),
                onClick, messageBuilder
            )
        }

}
