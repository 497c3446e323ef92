/*
 * Shows a count and a text label in an inflated child layout. Values come from XML attributes at
 * construction, or from later calls to init, which overwrites both texts.
 */
package drug.vokrug.video.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.compose.runtime.internal.StabilityInferred

import drug.vokrug.R
import drug.vokrug.databinding.StreamContextMenuLayoutInfoBarItemBinding

@StabilityInferred(parameters = 0)
class StreamUserStatsBarView
constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding: StreamContextMenuLayoutInfoBarItemBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = StreamContextMenuLayoutInfoBarItemBinding.inflate(inflater, this, true)
        // Only views built with attributes read them here; a missing count becomes 0 and a missing
        // label an empty string.
        attrs?.let {
            val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.StreamUserStatsBarView, 0, 0)
            val count = attributes.getInt(1, DEF_COUNT)
            val label = attributes.getString(0) ?: DEF_LABEL
            init(count, label)
        }
    }

    // The count is shown as its decimal text.
    fun init(count: Int, label: String) {
        with(binding) {
            counter.text = count.toString()
            title.text = label
        }
    }

    companion object {
        private const val DEF_COUNT = 0
        private const val DEF_LABEL = ""
    }

}
