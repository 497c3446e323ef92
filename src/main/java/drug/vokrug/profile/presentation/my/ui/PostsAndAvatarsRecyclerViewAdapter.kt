/*
 * Feeds a RecyclerView with the user's photos plus one trailing tile for adding a photo. Nothing
 * is listed until setContentVisible(true) is called. setPhotos replaces the list, and both setters
 * call notifyDataSetChanged to redraw. Listeners are stored here and handed to each holder when it
 * binds. release drops every held reference.
 */
package drug.vokrug.profile.presentation.my.ui

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.activity.profile.photos.Photo
import drug.vokrug.profile.presentation.my.ui.row.NoPhotoView
import drug.vokrug.profile.presentation.my.ui.row.PostRowView

class PostsAndAvatarsRecyclerViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var noPhotoClickListener: View.OnClickListener? = null
    private var photos: List<Photo>? = null
    private var photoClickListener: PhotoClickListener? = null
    private var contentVisible = false

    private val userHasNoPhotos: Boolean
        get() = photos == null || photos!!.isEmpty()

    /**
     * Example: hidden content gives 0 items. Null or empty photos gives 1 tile. Three photos give
     * 4 items, with the add tile at position 3.
     */
    override fun getItemCount(): Int {
        if (!contentVisible) return ZERO
        return if (userHasNoPhotos) SIZE_WITHOUT_PHOTOS else photos!!.size + 1
    }

    /**
     * The index equal to photos.size is the trailing add tile, so every earlier index maps
     * straight to photos[position].
     */
    override fun getItemViewType(position: Int): Int {
        if(userHasNoPhotos) return VIEW_TYPE_NO_PHOTOS
        return if(position == photos!!.size) VIEW_TYPE_NO_PHOTOS else VIEW_TYPE_PHOTO
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is PostViewHolder -> holder.bindPhoto(photos!![position], photoClickListener)
            is NoPhotoViewHolder -> holder.bindView(noPhotoClickListener)
        }
        // The tag stores the adapter position on the view for code that reads it later.
        holder.itemView.tag = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_NO_PHOTOS) {
            val view = NoPhotoView(parent.context)
            view.initView(IMAGE_HEIGHT)
            NoPhotoViewHolder(view)
        } else {
            val postRowView = PostRowView(parent.context)
            postRowView.initView(IMAGE_HEIGHT)
            PostViewHolder(postRowView)
        }
    }


    interface PhotoClickListener {
        fun onPhotoClick(photo: Photo)
    }

    fun setPhotos(photos: List<Photo>) {
        this.photos = photos
        notifyDataSetChanged()
    }

    fun setContentVisible(contentVisible: Boolean) {
        this.contentVisible = contentVisible
        notifyDataSetChanged()
    }

    fun setPhotoClickListener(listener: PhotoClickListener) {
        photoClickListener = listener
    }

    fun setAddPhotoInPhotoPagerClickListener(listener: View.OnClickListener) {
        noPhotoClickListener = listener
    }

    /**
     * After release, a visible adapter reports one add tile because photos is null again.
     */
    fun release() {
        photos = null
        noPhotoClickListener = null
        photoClickListener = null
    }

    companion object {
        /**
         * Half the system display height in pixels, read once when the class loads and used for
         * every row.
         */
        private val IMAGE_HEIGHT = Resources.getSystem().displayMetrics.heightPixels / 2

        private const val VIEW_TYPE_PHOTO = 0
        private const val VIEW_TYPE_NO_PHOTOS = 1

        /**
         * Reuses the value 1 as the item count for the single add tile.
         */
        private const val SIZE_WITHOUT_PHOTOS = VIEW_TYPE_NO_PHOTOS
        private const val ZERO = 0
    }

}
