/*
 * Backs a ViewPager with one inflated page per URI in a fixed list. Each page shows a thumbnail
 * that is decoded from the file path on the IO scheduler and faded in over a black rounded
 * placeholder on the main thread. A badge shows the URI's 1-based position in the selection list.
 * Each page view is its own key object, and its tag holds its position as a string. Reassigning
 * selection does not redraw pages that already exist; setupUriSelection must be called on each
 * such view.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.PagerAdapter
import drug.vokrug.IOScheduler
import drug.vokrug.getAttrResId
import drug.vokrug.image.createSizeShapeTransformation
import drug.vokrug.imageloader.domain.ImageScaleCrop
import drug.vokrug.imageloader.domain.Transformation
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.R
import drug.vokrug.uikit.widget.SquareFrameLayout
import drug.vokrug.uikit.widget.image.CrossFadeDrawable
import drug.vokrug.uikit.widget.image.ShapeDrawable
import drug.vokrug.uikit.widget.shape.ShapeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Maybe

class MediaPagerAdapter(
        private val data: List<Uri>,
        selection: List<Uri>,
        private val onItemTap: ((Uri) -> Unit)?,
) : PagerAdapter() {
    /**
     * The order of this list sets the badge numbers. Only pages instantiated after a reassignment
     * read the new value automatically.
     */
    var selection: List<Uri> = selection

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The key object is the page view returned by instantiateItem, so it can be removed
        // directly.
        container.removeView(obj as View?)
    }

    override fun getCount(): Int = data.size

    @Suppress("MemberVisibilityCanBePrivate")
    fun getData() = data

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageURI = data[position]
        val inflater = LayoutInflater.from(container.context)
        val parent = inflater.inflate(R.layout.view_gallery_pager_media, container, false)
        val context = parent.context
        val squareFrameLayout = parent.findViewById<SquareFrameLayout>(R.id.square_container)
        squareFrameLayout?.let {
            // Set to 2 when the display is narrower than it is tall and 1 otherwise. The value is
            // read once, when the page is created.
            it.ignoredParam = (
                    if (context.resources.displayMetrics.widthPixels < context.resources.displayMetrics.heightPixels) {
                        2
                    } else {
                        1
                    })
        }
        val ripple = parent.findViewById<View>(R.id.ripple)
        ripple?.let {
            it.setOnClickListener {
                // Passes a new Uri built only from the item's path, not the original Uri, so parts
                // such as the scheme are not carried over.
                onItemTap?.invoke(Uri.parse(imageURI.path))
            }
        }
        val thumbnail = parent.findViewById<AppCompatImageView>(R.id.img)
        // Posted so that the image view has been laid out and its size is known when loadThumbnail
        // reads it.
        thumbnail.post { loadThumbnail(thumbnail, imageURI, context) }
        // indexOf returns -1 for an unselected URI, which setupUriSelection treats as "not
        // selected".
        setupUriSelection(parent, selection.indexOf(imageURI))
        container.addView(parent)
        parent.tag = position.toString()
        return parent
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * selectedPosition is a zero-based index into selection, or -1 for none. Example: index 2
     * shows the check-on background with the text "3", while -1 shows check-off with empty text.
     */
    fun setupUriSelection(view: View?, selectedPosition: Int) {
        val selectIcon = view?.findViewById<View>(R.id.select)
        selectIcon?.let { icon ->
            icon.background = AppCompatResources.getDrawable(
                    icon.context, icon.context.getAttrResId(
                        if (selectedPosition == -1) R.attr.themeDrawableCheckOffBg else R.attr.themeDrawableCheckOnBg))
        }
        val selectionPositionBg = view?.findViewById<AppCompatTextView>(R.id.select_position)
        selectionPositionBg?.text = if (selectedPosition == -1) "" else (selectedPosition + 1).toString()
    }

    companion object {
        private fun loadThumbnail(thumbnail: AppCompatImageView, uri: Uri, context: Context) {
            val mCrossFadeDrawable = CrossFadeDrawable(ShapeDrawable(ShapeProvider.ROUND_CORNERS, Color.BLACK), null)
            thumbnail.setImageDrawable(mCrossFadeDrawable)
            val width: Int
            val height: Int
            // Falls back to the measured size when the view has not been laid out yet; both values
            // can still be 0.
            if (thumbnail.width > 0 && thumbnail.height > 0) {
                width = thumbnail.width
                height = thumbnail.height
            } else {
                width = thumbnail.measuredWidth
                height = thumbnail.measuredHeight
            }
            val decodeUri = Maybe.just(uri.path).map { decodeBitmap(it) }
            // Decoding runs on the IO scheduler and the result is delivered on the main thread,
            // where drawables may be set.
            IOScheduler.subscribeOnIO(decodeUri)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWithLogError {
                        val resources = context.resources
                        // Scales and center-crops the bitmap to the width and height captured
                        // before decoding, with rounded corners, and uses the first element of the
                        // result.
                        val bitmap = Transformation.createSizeShapeTransformation(width, height,
                                ShapeProvider.ROUND_CORNERS, ImageScaleCrop.CROP_CENTER).apply(it!!).first
                        val drawable = BitmapDrawable(resources, bitmap)
                        mCrossFadeDrawable.fadeIn(drawable)
                    }
        }

        /**
         * Decodes the whole file at full resolution. BitmapFactory returns null when the file
         * cannot be decoded.
         */
        private fun decodeBitmap(imagePath: String): Bitmap? = BitmapFactory.decodeFile(imagePath)
    }
}
