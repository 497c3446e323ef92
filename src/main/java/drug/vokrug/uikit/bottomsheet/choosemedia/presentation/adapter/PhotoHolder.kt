/*
 * Shows one photo in a media-choosing list. A full bind records the item's path, sets the
 * selection badge and puts a black placeholder into the image. It then loads the thumbnail on the
 * IO scheduler and cross-fades it in on the main thread. A partial bind can change only the badge,
 * based on a payload flag. The pending load is kept so that onStopUsing can dispose of it.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation.adapter

import io.reactivex.rxjava3.disposables.Disposable
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import drug.vokrug.IOScheduler
import drug.vokrug.crash.CrashCollector
import drug.vokrug.getAttrResId
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.R
import drug.vokrug.uikit.bottomsheet.GalleryService
import drug.vokrug.uikit.bottomsheet.MediaType
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.MediaItemPayloadFlag
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.MediaListItem
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.PhotoItem
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.widget.image.CrossFadeDrawable
import drug.vokrug.uikit.widget.image.ShapeDrawable
import drug.vokrug.uikit.widget.shape.ShapeProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class PhotoHolder(
    view: View,
    private val onItemTap: ((Uri) -> Unit)?,
    private val onItemLongTap: ((Uri) -> Unit)?
) : ViewHolder<MediaListItem>(view) {

    /**
     * The listeners set in init read this field when a tap happens, so each tap reports the path
     * of the item bound at that moment.
     */
    private var path: String? = null
    /**
     * Starts as an empty Disposable so that onStopUsing can dispose of it even before any bind.
     */
    private var subscription: Disposable
    private var img: ImageView? = null
    private var ripple: View? = null
    private var info: TextView? = null
    private var select: View? = null
    private var selectPosition: AppCompatTextView? = null

    init {
        subscription = Disposable.empty()
        img = itemView.findViewById(R.id.img)
        // The listeners are installed only once, since a holder is reused for many items, and each
        // one parses the current path when it fires.
        ripple = itemView.findViewById<View?>(R.id.ripple)?.also {
            it.setOnClickListener { onItemTap?.invoke(Uri.parse(path)) }
            it.setOnLongClickListener {
                onItemLongTap?.invoke(Uri.parse(path))
                // Returning true marks the long press as consumed, so no normal click follows it.
                return@setOnLongClickListener true
            }
        }
        info = itemView.findViewById(R.id.info)
        select = itemView.findViewById(R.id.select)
        selectPosition = itemView.findViewById(R.id.select_position)
    }

    /**
     * A position of -1 means unselected: the "off" background and empty text. Any other value
     * gives the "on" background and a 1-based number, so position 2 shows "3".
     */
    private fun setupSelection(position: Int) {
        select?.background = AppCompatResources.getDrawable(
            select!!.context,
            select!!.context.getAttrResId(
                if (position == -1) R.attr.themeDrawableCheckOffBg
                else R.attr.themeDrawableCheckOnBg
            )
        )
        selectPosition?.text = if (position == -1) "" else (position + 1).toString()
    }

    /**
     * Disposing here stops a late thumbnail from being faded into a view that is now showing
     * another item.
     */
    override fun onStopUsing() {
        subscription.dispose()
    }

    override fun bind(item: MediaListItem?) {
        try {
            item as PhotoItem?
            if (item != null) {
                path = item.path
                info?.visibility = View.GONE
                setupSelection(item.selectedPosition)
                // The black placeholder is shown at once; the thumbnail replaces it only when the
                // load delivers a bitmap.
                img?.also { newImg ->
                    val drawable = drug.vokrug.uikit.widget.image.CrossFadeDrawable(
                        drug.vokrug.uikit.widget.image.ShapeDrawable(
                            drug.vokrug.uikit.widget.shape.ShapeProvider.ORIGINAL,
                            Color.BLACK
                        ),
                        null
                    )
                    newImg.setImageDrawable(drawable)
                    val thumbnail = IOScheduler.subscribeOnIO(
                        GalleryService.getMediaThumbnail(
                            itemView.context.contentResolver,
                            MediaType.IMAGE,
                            1,
                            Uri.parse(item.path)
                        )
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWithLogError { bitmap ->
                            fadeInBitmap(drawable, newImg, bitmap)
                        }
                    // Kept so that onStopUsing can cancel the load.
                    subscription = thumbnail
                }
            }
        } catch (e: Exception) {
            CrashCollector.logException(e)
        } catch (e: OutOfMemoryError) {
            CrashCollector.logException(e)
        }
    }

    override fun bind(item: MediaListItem?, payloads: MutableList<Any?>?) {
        super.bind(item, payloads)
        item as PhotoItem?
        if (item != null) {
            // Only the last payload counts, read as a Long bit mask. A missing or empty payload
            // gives 0, which means a full rebind. A mask with the SELECTION_CHANGED bit set
            // refreshes only the badge, and the image is left alone.
            val flags = payloads?.lastOrNull() as Long? ?: 0L

            if (flags == 0L) {
                bind(item)
            } else {
                if ((flags and MediaItemPayloadFlag.SELECTION_CHANGED.mask) != 0L) {
                    setupSelection(item.selectedPosition)
                }
            }
        }
    }

    companion object {
        private fun fadeInBitmap(
            drawable: drug.vokrug.uikit.widget.image.CrossFadeDrawable,
            imageView: ImageView,
            bitmap: Bitmap
        ) {
            // Building the BitmapDrawable with the view's resources sets its density for the
            // screen. The CrossFadeDrawable then fades it in over the placeholder.
            val bitmapResult = BitmapDrawable(imageView.context.resources, bitmap)
            drawable.fadeIn(bitmapResult)
        }
    }
}
