/*
 * Builds one bottom-sheet action row showing text, an optional icon and an optional trailing
 * arrow, with optional colours for the text and the icon. Each inflateView call inflates a fresh
 * view and fills it only from the constructor values, so the item holds no view state between
 * calls.
 */
package drug.vokrug.uikit.bottomsheet.actionlist.presentation

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import drug.vokrug.setVisibility
import drug.vokrug.uikit.R
import drug.vokrug.uikit.modalactions.model.ModalAction

@Suppress("MemberVisibilityCanBePrivate")
open class IconTextBSActionItem<T : ModalAction>(
    override val action: T,
    private val mainText: CharSequence,
    private val itemActionIcon: Drawable?,
    private val iconColor: ColorStateList? = null,
    private val textColor: ColorStateList? = null,
    private val showArrow: Boolean = false
) : BSActionItem<T>(action) {
    override fun inflateView(root: ViewGroup): View {
        val view: View = LayoutInflater.from(root.context)
            .inflate(R.layout.list_item_bottomsheet_action_text_icon, root, false)
        val title = view.findViewById<TextView>(R.id.text)
        val icon = view.findViewById<View>(R.id.icon)
        val arrow = view.findViewById<View>(R.id.has_more_indicator)
        title.text = mainText
        // The drawable becomes the icon view's background, not an image; with no drawable the icon
        // keeps whatever background the layout gives it.
        itemActionIcon?.let {
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicWidth)
            icon.background = it
        }
        textColor?.let {
            title.setTextColor(it)
        }
        iconColor?.let {
            ViewCompat.setBackgroundTintList(icon, it)
        }
        // The arrow's visibility is always set from showArrow, overriding the layout's default.
        arrow.setVisibility(showArrow)
        return view
    }
}
