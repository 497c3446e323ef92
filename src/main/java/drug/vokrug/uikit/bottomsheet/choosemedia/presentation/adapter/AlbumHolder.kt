/*
 * Binds one album row. It stores the album id and name for the click handler, fills the name and
 * size texts, and loads a rounded thumbnail. GalleryService fetches the thumbnail on the IO
 * scheduler, and it is cropped to the view's size. It then fades in on the UI thread over a black
 * rounded placeholder. Every subscription goes into one CompositeDisposable, which onStopUsing
 * clears when the adapter recycles the row.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation.adapter

import io.reactivex.rxjava3.disposables.CompositeDisposable
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.crash.CrashCollector
import drug.vokrug.image.createSizeShapeTransformation
import drug.vokrug.imageloader.domain.ImageScaleCrop
import drug.vokrug.imageloader.domain.Transformation
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.R
import drug.vokrug.uikit.bottomsheet.Album
import drug.vokrug.uikit.bottomsheet.GalleryService
import drug.vokrug.uikit.bottomsheet.MediaType
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.widget.image.CrossFadeDrawable
import drug.vokrug.uikit.widget.image.ShapeDrawable
import drug.vokrug.uikit.widget.shape.ShapeProvider
import kotlin.Pair

class AlbumHolder(
    view: View,
    private val onItemTap: ((id: Int, name: String) -> Unit)?
) : ViewHolder<Album>(view) {
    /**
     * Holds this holder's thumbnail subscriptions. clear() disposes them but keeps the container
     * usable for the next bind.
     */
    private var subscription = CompositeDisposable()

    private var img: ImageView? = itemView.findViewById(R.id.img)
    /**
     * Taps are taken on the ripple view, not the whole row. Nothing is reported until bind has set
     * both the id and the name.
     */
    private var ripple = itemView.findViewById<View>(R.id.ripple)?.also {
        it.setOnClickListener {
            val id = albumId
            val name = albumName
            if (id != null && name != null) {
                onItemTap?.invoke(id, name)
            }
        }
    }
    private var name: AppCompatTextView? = itemView.findViewById(R.id.name)
    private var size: AppCompatTextView? = itemView.findViewById(R.id.size)

    private var albumId: Int? = null
    private var albumName: String? = null

    /**
     * Cancels pending thumbnail loads, so a late result cannot fade into a row that was reused for
     * another album.
     */
    override fun onStopUsing() {
        subscription.clear()
    }

    override fun bind(item: Album?) {
        // A null item leaves the previous texts, ids and image as they were.
        item ?: return

        try {
            // The id and name are stored first, so the click handler reports the album now shown
            // even if a later step throws.
            albumId = item.id
            albumName = item.name

            this.name?.text = item.name
            size?.text = "${item.size}"

            val drawable = CrossFadeDrawable(
                ShapeDrawable(ShapeProvider.ROUND_CORNERS, Color.BLACK),
                null
            )

            // Posting queues the load behind work already waiting on the UI thread, so the image
            // size read below is taken after bind returns.
            img?.post {
                img?.let { img ->
                    img.setImageDrawable(drawable)

                    // Requests an image thumbnail for the album's image Uri. The map step then
                    // turns it into a bitmap shaped for this view.
                    GalleryService.getMediaThumbnail(
                        itemView.context.contentResolver,
                        MediaType.IMAGE,
                        1,
                        item.imageUri
                    ).map {
                        // пока view не размечена, берём измеренные размеры
                        val size: Pair<Int, Int> = if (img.width > 0 && img.height > 0) {
                            // The laid-out size wins. For example, a 300x300 view gives a 300x300
                            // bitmap, center-cropped with rounded corners.
                            img.width to img.height
                        } else {
                            // Before layout, width or height is still 0, so the measured size is
                            // used instead.
                            img.measuredWidth to img.measuredHeight
                        }
                        // The first element of the pair from apply is the bitmap that the
                        // subscriber fades in.
                        Transformation.createSizeShapeTransformation(
                            size.first, size.second,
                            ShapeProvider.ROUND_CORNERS,
                            ImageScaleCrop.CROP_CENTER
                        ).apply(it).first
                    }.subscribeOnIO()
                        .observeOnUI()
                        .subscribeDefault { bitmap ->
                            drawable.fadeIn(BitmapDrawable(img.context.resources, bitmap))
                        }
                        .also { subscription.add(it) }
                }
            }
        } catch (ex: Exception) {
            // Any failure while binding is logged, and the row keeps whatever was already set.
            CrashCollector.logException(ex)
        } catch (ex: OutOfMemoryError) {
            // OutOfMemoryError is an Error, not an Exception, so it needs its own catch. It is
            // logged the same way instead of propagating.
            CrashCollector.logException(ex)
        }
    }
}
