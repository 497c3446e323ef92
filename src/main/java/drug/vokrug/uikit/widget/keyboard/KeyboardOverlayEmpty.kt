/*
 * Overlay for the empty keyboard action: it inflates a fixed layout, keeps the icon-text button
 * found in it and ignores permission results.
 */
package drug.vokrug.uikit.widget.keyboard

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import drug.vokrug.uikit.R
import drug.vokrug.uikit.widget.buttons.VerticalIconTextButton

class KeyboardOverlayEmpty(messagePanel: MessagePanel) : KeyboardOverlayBase(messagePanel) {

    private var iconTextButtonView: VerticalIconTextButton? = null

    /**
     * The content view is inflated and set during construction, so the overlay has its content as
     * soon as it exists.
     */
    init {
        contentView = internalGetContentView()
        setContentView(contentView)
    }

    private fun internalGetContentView(): View {
        // Inflating with a null parent means the layout_* attributes on the layout's root are not
        // applied.
        val contentView = LayoutInflater.from(context).inflate(R.layout.view_keyboard_overlay_empty, null)
        iconTextButtonView = contentView?.findViewById(R.id.icon_text_button_view)
        return contentView
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray, activity: FragmentActivity) {

    }
}
