/*
 * Both properties route to load(), which picks the small or big reference for the id and shows it
 * through showServerImage with ShapeProvider.ORIGINAL.
 */
package drug.vokrug.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.widget.image.clear
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

/**
 * The picture of one present (gift) from the server, at its small or big size. Setting the id
 * or the size (re)loads it; an id of 0 shows nothing.
 */
class PresentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    @Suppress("EnumEntryName")
    enum class PresentSize { small, big }

    /**
     * The size is set first: with the id still 0 that does not load, so only the id assignment
     * loads, once, at the right size.
     */
    constructor(context: Context, onClick: OnClickListener?, presentId: Long, presentSize: PresentSize) : this(context) {
        this.presentSize = presentSize
        setOnClickListener(onClick)
        this.presentId = presentId
    }

    var presentSize: PresentSize = PresentSize.small
        set(value) {
            field = value
            if (presentId != 0L) load()
        }

    /**
     * Loads on every assignment, even of the same id; 0 clears the image shown before.
     */
    var presentId: Long = 0L
        set(value) {
            field = value
            load()
        }

    fun load() {
        if (presentId == 0L) {
            clear()
            return
        }
        val ref = when (presentSize) {
            PresentSize.small -> ImageType.GIFT.getSmallRef(presentId)
            PresentSize.big -> ImageType.GIFT.getBigRef(presentId)
        }
        showServerImage(ref, ShapeProvider.ORIGINAL)
    }
}
