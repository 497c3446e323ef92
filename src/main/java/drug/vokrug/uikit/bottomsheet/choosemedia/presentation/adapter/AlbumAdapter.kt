/*
 * RecyclerView adapter that inflates view_gallery_album into an AlbumHolder for each Album row and
 * passes each holder the optional tap callback. It binds items by position and releases a holder's
 * work when the holder is recycled.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import drug.vokrug.uikit.R
import drug.vokrug.uikit.bottomsheet.Album
import drug.vokrug.uikit.recycler.ViewHolder

class AlbumAdapter(
    private val onItemTap: ((id: Int, name: String) -> Unit)?
) : ListAdapter<Album, ViewHolder<Album>>(object : DiffUtil.ItemCallback<Album>() {
    /**
     * Rows match by name only. Two albums with the same name count as one row for the diff, even
     * if their ids differ.
     */
    override fun areItemsTheSame(oldItem: Album, newItem: Album): Boolean =
        oldItem.name == newItem.name

    /**
     * Contents always count as unchanged, so an album matched by name is not rebound when its size
     * or image changes.
     */
    override fun areContentsTheSame(oldItem: Album, newItem: Album): Boolean = true
}) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<Album> =
        AlbumHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_gallery_album,
                parent,
                false
            ),
            onItemTap
        )

    override fun onBindViewHolder(holder: ViewHolder<Album>, position: Int) {
        holder.bind(getItem(position))
    }

    // Clears the holder's thumbnail subscriptions before RecyclerView reuses it for another
    // position.
    override fun onViewRecycled(holder: ViewHolder<Album>) {
        holder.onStopUsing()
    }
}
