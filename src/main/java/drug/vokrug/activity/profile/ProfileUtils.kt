/*
 * Fills an avatar ImageView for a profile. loadAva chooses a server photo when the id is positive
 * and a drawn placeholder otherwise. Both routes first check for a deleted user and, if so, show a
 * plain avatar built from the nick instead.
 */
package drug.vokrug.activity.profile

import android.graphics.Color
import android.widget.ImageView
import drug.vokrug.crash.CrashCollector
import drug.vokrug.imageloader.domain.ImageScaleCrop
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.R
import drug.vokrug.uikit.ColorUtils
import drug.vokrug.uikit.widget.image.showUserAvatarPlain
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

object ProfileUtils {

    private fun setDeletedAva(image: ImageView, nick: String?) {
        image.showUserAvatarPlain(
                nick.orEmpty(),
                0,
                true,
        )
    }

    @JvmStatic
    fun setStub(nick: String?, isMale: Boolean, image: ImageView, isDeleted: Boolean) {
        if (isDeleted) {
            setDeletedAva(image, nick)
            return
        }

        // The background colour is derived from the nick, and the male or female drawable is drawn
        // over it.
        image.setBackgroundColor(ColorUtils.getColorByNick(nick))
        val idRes: Int = if(isMale) R.drawable.ic_empty_male else R.drawable.ic_empty_female
        try {
            image.setImageResource(idRes)
        } catch (ex: OutOfMemoryError) {
            CrashCollector.logException(ex)
        }
    }

    private fun showServerAvaImage(photoId: Long, image: ImageView, nick: String?, isDeleted: Boolean) {
        if (isDeleted) {
            setDeletedAva(image, nick)
            return
        }
        // Requests the big avatar size, cropped from the top, with black passed as the colour
        // argument.
        image.showServerImage(
                ImageType.AVATAR.getBigSizeRef(photoId),
                ShapeProvider.ORIGINAL,
                Color.BLACK,
                ImageScaleCrop.CROP_TOP
        )
    }

    fun loadAva(photoId: Long, image: ImageView, nick: String?, isMale: Boolean, isDeleted: Boolean) {
        // Zero or negative ids are treated as having no server photo; for example, photoId 0 falls
        // through to setStub.
        if (photoId > 0) {
            showServerAvaImage(photoId, image, nick, isDeleted)
        } else {
            setStub(nick, isMale, image, isDeleted)
        }
    }
}
