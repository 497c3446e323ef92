/*
 * Shows a content post whose payload is a photo, on top of PostEventViewHolder. The init block
 * inflates the photo layout, hands its repost area and referer to the base class, and installs it
 * through setupContentView. onBind lets the base bind first. It then takes the photo id from the
 * first content entry, shows a rounded preview, and opens a MediaGalleryDialog on tap. Reposting
 * is offered only when both the base class and the events config allow photo reposts.
 */
package drug.vokrug.activity.mian.events.holder

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import drug.vokrug.R
import drug.vokrug.imageloader.domain.ImageScaleCrop
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.mediagallery.presentation.MediaGalleryDialog
import drug.vokrug.mediagallery.presentation.MediaProviderInfo
import drug.vokrug.objects.system.events.ContentPostEvent
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

class PhotoPostEventViewHolder(itemView: View, presenter: IEventViewHolderPresenter)
    : PostEventViewHolder(itemView, presenter) {

    /**
     * Nullable because the layout may lack image_content; every use is safe-called.
     */
    private val pic: ImageView?

    init {
        // Inflated without a parent; setupContentView is what attaches it to the item.
        val contentView = activity.layoutInflater.inflate(R.layout.view_event_post_photo, null)
        pic = contentView.findViewById<View>(R.id.image_content) as ImageView?
        areaRepost = contentView.findViewById(R.id.area_repost)
        referer = contentView.findViewById(R.id.referer)

        setupContentView(contentView)

        itemView.rootView.background = ColorDrawable(ContextCompat.getColor(itemView.context, R.color.elevation_01dp))
    }

    override fun isRepostAvailable(): Boolean {
        // Kotlin's infix `and` evaluates both sides, so the config use case is queried even when
        // the base already returns false.
        return super.isRepostAvailable() and presenter.eventsConfigUseCases.eventPhotoRepostEnabled()
    }

    override fun onBind() {
        super.onBind()
        val event = event as ContentPostEvent
        val contents = event.contents
        // With null or empty contents this block does nothing: no image is loaded and no click
        // listener is set.
        if (contents != null && contents.size > 0) {
            // The first content entry holds the photo id
            val photoId = (contents[0] as Array<Long>)[0]

            pic?.setOnClickListener {
                val dialog = MediaGalleryDialog()
                // The event is read again when the tap happens, but photoId is the value captured
                // at bind time.
                dialog.provider = MediaProviderInfo(this.event as ContentPostEvent, photoId)
                dialog.show(activity.supportFragmentManager, "photo_gallery")
            }

            // The preview uses the PHOTO_NEWS reference with rounded corners, cropped from the
            // top.
            pic?.showServerImage(ImageType.PHOTO_NEWS.getRef(photoId), ShapeProvider.ROUND_CORNERS, scaleCrop = ImageScaleCrop.CROP_TOP)
        }
    }
}
