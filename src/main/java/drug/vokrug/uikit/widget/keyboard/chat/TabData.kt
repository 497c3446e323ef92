package drug.vokrug.uikit.widget.keyboard.chat

import android.graphics.drawable.Drawable
import drug.vokrug.imageloader.domain.ImageReference

/**
 * One tab of the sticker keyboard: its index (the same as its page's), its alpha, and either a
 * local [drawable] or a server [image]; [tag] is the category id it stands for, if any.
 */
data class TabData(
    val position: Int,
    val alpha: Float,
    val drawable: Drawable? = null,
    val image: ImageReference? = null,
    val tag: Long? = null
)
