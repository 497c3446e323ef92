/*
 * Builds the simplest bottom-sheet action row, a single line of text. The layout's root must
 * itself be a TextView, because the inflated view is cast to one and the cast throws otherwise.
 */
package drug.vokrug.uikit.bottomsheet.actionlist.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import drug.vokrug.uikit.R
import drug.vokrug.uikit.modalactions.model.ModalAction

@Suppress("MemberVisibilityCanBePrivate")
open class TextBSActionItem<T : ModalAction>(
    override val action: T,
    private val mainText: CharSequence
) : BSActionItem<T>(action) {
    override fun inflateView(root: ViewGroup): View {
        val view = LayoutInflater.from(root.context)
            .inflate(R.layout.list_item_bottomsheet_action_text, root, false) as TextView
        view.text = mainText
        return view
    }
}
