/*
 * Shows the empty-state row. On every bind it paints the stub view with a circle in the theme's
 * non-opaque separator color.
 */
package drug.vokrug.sharing.presentation.adapter

import android.view.View
import drug.vokrug.R
import drug.vokrug.databinding.BsSharingEmptyBinding
import drug.vokrug.getAttrColor
import drug.vokrug.uikit.widget.image.ShapeDrawable
import drug.vokrug.uikit.widget.shape.ShapeProvider

class EmptyHolder(view: View) : Holder(view) {

    private val binding = BsSharingEmptyBinding.bind(view)

    override fun bind(item: ShareBsListItemBase?) {
        super.bind(item)
        val shape = ShapeProvider.CIRCLE
        val color = getAttrColor(itemView.context, R.attr.themeSeparatorNonOpaque)
        binding.stub.background = ShapeDrawable(shape, color)
    }

    override fun bind(item: ShareBsListItemBase?, payloads: List<Any>) {
        super.bind(item, payloads)
        // Calls the full bind so that a payload update still sets the background.
        bind(item)
    }
}
