/*
 * Frame layout that inflates a permissions stub with a request button and a description, whose
 * texts come from XML attributes.
 */
package drug.vokrug.uikit.widget.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import drug.vokrug.uikit.R
import drug.vokrug.uikit.l10n.LocalizedButton
import drug.vokrug.uikit.l10n.LocalizedTextView

class PermissionsStubPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {

        val allowText: String
        val descriptionText: String

        // Without attributes, or when an attribute is missing, both texts fall back to empty
        // strings.
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.PermissionsStubPanel)
            allowText = ta.getString(R.styleable.PermissionsStubPanel_l10n_key_btn_allow_text)
                ?: ""
            descriptionText = ta.getString(R.styleable.PermissionsStubPanel_l10n_key_description_text)
                ?: ""
            // Releases the TypedArray once both strings have been read.
            ta.recycle()
        } else {
            allowText = ""
            descriptionText = ""
        }

        // Inflates the stub into this layout, then sets the texts on the button and the
        // description view found in it.
        LayoutInflater.from(context).inflate(R.layout.view_permissions_stub_panel, this, true).run {
            findViewById<LocalizedButton>(R.id.btn_request_permissions).setText(allowText)
            findViewById<LocalizedTextView>(R.id.description).setText(descriptionText)
        }
    }
}
