/*
 * A sealed set of image sources, each reduced to a Long sourceId: either a drawable resource id
 * widened from Int, or the id of an ImageReference.
 */
package drug.vokrug.uikit.widget.image

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Stable
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.uikit.R

/**
 * Source can refer to R.drawable or server image id
 */
@Stable
sealed class ImageSource {
    abstract val sourceId: Long
    companion object {
        fun avatarPreview(): ImageRes = ImageRes(R.drawable.ic_system_user)
    }

    @Stable
    data class ImageRes(@DrawableRes val resId: Int) : ImageSource() {
        override val sourceId = resId.toLong()
    }

    @Stable
    data class Reference(val reference: ImageReference) : ImageSource() {
        override val sourceId = reference.id
    }

    @Stable
    data class Avatar(
        val reference: ImageReference,
        val userNick: String
    ) : ImageSource() {
        override val sourceId = reference.id
    }
}
