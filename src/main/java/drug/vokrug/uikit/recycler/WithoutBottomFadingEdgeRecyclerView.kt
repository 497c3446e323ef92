package drug.vokrug.uikit.recycler

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that fades its content out at the top edge only: the bottom edge, where the
 * newest items stand, is never faded.
 */
open class WithoutBottomFadingEdgeRecyclerView : RecyclerView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * 0 means no fade at the bottom; the top keeps RecyclerView's own fading strength.
     */
    override fun getBottomFadingEdgeStrength(): Float = 0f
}
