/*
 * Shows geo search drawer items in a RecyclerView and picks a layout for each item from its type.
 * User rows and button rows push the clicked item into the shared PublishProcessor, while loader
 * and ad rows ignore clicks. DiffUtil compares items only by equality.
 */
package drug.vokrug.activity.material.main.geosearch.presentation.drawer

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import drug.vokrug.R
import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchViewItemBase
import drug.vokrug.uikit.recycler.ViewHolder

import io.reactivex.processors.PublishProcessor

class Adapter(
    private val onClickProcessor: PublishProcessor<GeoSearchViewItemBase>
) : ListAdapter<GeoSearchViewItemBase, ViewHolder<GeoSearchViewItemBase>>(
    object : DiffUtil.ItemCallback<GeoSearchViewItemBase>() {
        /**
         * With full equality used here, an item whose contents change counts as a removed item
         * plus an inserted one, not as a changed one.
         */
        override fun areItemsTheSame(oldItem: GeoSearchViewItemBase,
                                     newItem: GeoSearchViewItemBase
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: GeoSearchViewItemBase,
                                        newItem: GeoSearchViewItemBase
        ): Boolean = oldItem == newItem
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int
    ): ViewHolder<GeoSearchViewItemBase> {
        // viewType is the enum ordinal that getItemViewType returns. An ordinal that matches no
        // Type entry falls back to the USER layout.
        return when (GeoSearchViewItemBase.Type.values().firstOrNull { it.ordinal == viewType } ?: GeoSearchViewItemBase.Type.USER) {
            GeoSearchViewItemBase.Type.USER -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.geo_search_drawer_list_user_item,
                    parent, false)
                // A null item from the holder is dropped. Only non-null items reach
                // onClickProcessor subscribers.
                GeoSearchViewHolder(view) { item -> item?.let { onClickProcessor.onNext(it) } }
            }
            // LOADER and AD share the big loader layout and a click handler that does nothing.
            GeoSearchViewItemBase.Type.LOADER, GeoSearchViewItemBase.Type.AD -> GeoSearchViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.geo_search_darawer_loader_big,
                    parent, false)
            ) {}
            GeoSearchViewItemBase.Type.OPEN_BUTTON -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.geo_search_drawer_list_button_item,
                    parent, false)
                GeoSearchViewHolder(view) { item -> item?.let { onClickProcessor.onNext(it) } }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder<GeoSearchViewItemBase>, position: Int) {
        holder.bind(getItem(position))
    }

    // Returns the same ordinal that onCreateViewHolder maps back to a Type, so the two methods
    // must keep using ordinals together.
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.ordinal
    }
}
