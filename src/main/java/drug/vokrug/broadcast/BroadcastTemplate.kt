/*
 * Parcelable broadcast template, which is text, a sticker or empty, each carrying a template id.
 * toTypeId maps each case to an integer type code.
 */
package drug.vokrug.broadcast

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class BroadcastTemplate(open val templateId: Long) : Parcelable {
    companion object {
        const val POPULAR_CATEGORY = 0L
        const val STICKERS_CATEGORY = 10L
        const val CUSTOM_WALL_MESSAGE = -1L

        const val TYPE_NONE = 0
        const val TYPE_TEXT = 1
        const val TYPE_STICKER = 2
    }

    @Parcelize
    data class Text(override val templateId: Long, val text: String) : BroadcastTemplate(templateId)

    @Parcelize
    data class Sticker(override val templateId: Long, val stickerId: Long) : BroadcastTemplate(templateId)

    @Parcelize
    object Empty : BroadcastTemplate(CUSTOM_WALL_MESSAGE)
}

/**
 * The when covers each sealed subclass with no else branch, so a new subclass will not compile
 * until it is mapped here.
 */
fun BroadcastTemplate.toTypeId() = when(this) {
    is  BroadcastTemplate.Empty -> BroadcastTemplate.TYPE_NONE
    is BroadcastTemplate.Text -> BroadcastTemplate.TYPE_TEXT
    is BroadcastTemplate.Sticker -> BroadcastTemplate.TYPE_STICKER
}
