/*
 * A square tab view that looks up its icon and selection-indicator children once inflation
 * finishes, forwards drawables to the icon, and shows the indicator only while selected.
 */
package drug.vokrug.uikit.widget.keyboard.chat

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import drug.vokrug.uikit.R
import drug.vokrug.uikit.widget.SquareFrameLayout

class KeyboardTab : SquareFrameLayout {

    var image: ImageView? = null
    var selectionIndicator: View? = null

    /**
     * The attribute set must be non-null: a null value throws at the !! before the superclass
     * constructor runs.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs!!) {
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        image = findViewById(R.id.image)
        selectionIndicator = findViewById(R.id.selection_indicator)
    }

    /**
     * Before onFinishInflate has run, image is still null and this call does nothing.
     */
    fun setImageDrawable(drawable: Drawable?) {
        image?.setImageDrawable(drawable)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        selectionIndicator?.visibility = if (selected) View.VISIBLE else View.GONE
    }
}
