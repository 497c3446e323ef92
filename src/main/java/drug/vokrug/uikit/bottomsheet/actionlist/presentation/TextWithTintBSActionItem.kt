/*
 * Builds a text-only bottom-sheet action row with an optional text colour. It reuses the
 * icon-and-text layout and hides that layout's icon container and arrow rather than using a
 * separate text layout.
 */
package drug.vokrug.uikit.bottomsheet.actionlist.presentation

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import drug.vokrug.uikit.R
import drug.vokrug.uikit.modalactions.model.ModalAction

@Suppress("MemberVisibilityCanBePrivate")
open class TextWithTintBSActionItem<T : ModalAction>(
    override val action: T,
    private val mainText: CharSequence,
    private val textColor: ColorStateList? = null
) : BSActionItem<T>(action) {
    override fun inflateView(root: ViewGroup): View {
        val view: View = LayoutInflater.from(root.context)
            .inflate(R.layout.list_item_bottomsheet_action_text_icon, root, false)
        val title = view.findViewById<TextView>(R.id.text)
        val icon = view.findViewById<View>(R.id.icon_container)
        val arrow = view.findViewById<View>(R.id.has_more_indicator)
        // GONE rather than INVISIBLE, so the hidden parts take no space and the text fills the
        // row.
        icon.visibility = View.GONE
        arrow.visibility = View.GONE
        title.text = mainText

        // Without a colour the text keeps the layout's own colour.
        textColor?.let {
            title.setTextColor(it)
        }

        return view
    }
}
