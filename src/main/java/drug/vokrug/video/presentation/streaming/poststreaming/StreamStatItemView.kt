/*
 * One row of post-stream statistics: icon, label, optional "+added" count, optional total and,
 * when an action exists, an arrow and a click handler.
 */
package drug.vokrug.video.presentation.streaming.poststreaming

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.video.databinding.StreamStatItemViewBinding

class StreamStatItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int? = 0) : ConstraintLayout(context, attrs, defStyleAttr ?: 0) {

    private val binding = StreamStatItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Both the added count and its separating dot are hidden when the string is blank; the text is
     * still set, with a "+" prefix.
     */
    private fun setAddedCount(addedCount: String) = binding.apply {
        itemAdded.isVisible = addedCount.isNotBlank()
        dot.isVisible = addedCount.isNotBlank()
        itemAdded.text = "+$addedCount"
    }

    fun setupView(viewState: PostStreamStreamerViewModel.ItemViewState) {
        // The presence of onClick decides clickability, the arrow's visibility and whether a
        // listener is attached.
        val hasAction = viewState.onClick != null
        isClickable = hasAction

        binding.run {
            // A server image reference takes priority; otherwise the icon resource id is shown.
            if (viewState.imageRef != null) {
                itemIcon.showServerImage(viewState.imageRef, ShapeProvider.ORIGINAL)
            } else {
                itemIcon.setImageResource(viewState.icon)
            }
            itemLabel.text = viewState.itemName
            setAddedCount(viewState.addedCount)
            itemTotal.text = viewState.totalCount
            // Total is hidden only when empty, while the added count is hidden when blank.
            itemTotal.isVisible = viewState.totalCount.isNotEmpty()

            arrowIcon.isVisible = hasAction
            if (hasAction) {
                // Passes a 1000 ms interval to the debounced click helper and invokes onClick from
                // this view state.
                itemRoot.setOnDebouncedClickListener(1000L) {
                    viewState.onClick?.invoke()
                }
            }
        }
    }
}
