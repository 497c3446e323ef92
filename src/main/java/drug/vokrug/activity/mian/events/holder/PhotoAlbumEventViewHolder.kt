/*
 * Specialises the photo event row for a photo added to an album, with a big-size avatar-type
 * reference built from the event's photoId.
 */
package drug.vokrug.activity.mian.events.holder

import android.view.View

import drug.vokrug.L10n
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.objects.system.events.PhotoInAlbumEvent

class PhotoAlbumEventViewHolder(view: View, presenter: IEventViewHolderPresenter) : PhotoEventViewHolder(view, presenter) {

    override val imageReference: ImageReference
        get() {
        // The cast throws if the bound event is not a PhotoInAlbumEvent.
        return ImageType.AVATAR.getBigSizeRef((event as PhotoInAlbumEvent).photoId)
    }

    override fun onBind() {
        super.onBind()
        // Only the seventh component of the shared user is used, as the flag passed to
        // L10n.localizeSex.
        val (_, _, _, _, _, _, isFemale) = presenter.userUseCases.getSharedUser(event.userId.toLong())
        info.text = L10n.localizeSex("new_album_photo", isFemale)
    }

}
