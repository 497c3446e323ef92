/*
 * Shows one photo in a post row and reports taps on that row to an optional listener.
 */
package drug.vokrug.profile.presentation.my.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.activity.profile.photos.Photo
import drug.vokrug.profile.presentation.my.ui.row.PostRowView

class PostViewHolder(view: View): RecyclerView.ViewHolder(view) {
    fun bindPhoto(photo: Photo, clickListener: PostsAndAvatarsRecyclerViewAdapter.PhotoClickListener?) {
        (itemView as PostRowView).showPhoto(photo)
        itemView.setOnClickListener { clickListener?.onPhotoClick(photo) }
    }
}
