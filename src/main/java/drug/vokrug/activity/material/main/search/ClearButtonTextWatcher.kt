/*
 * Shows the clear button after each text change while the text is non-empty, and sets it to GONE
 * when the text is empty.
 */
package drug.vokrug.activity.material.main.search

import android.text.Editable
import android.view.View
import android.widget.ImageView

import drug.vokrug.utils.emptyness.OptionalTextWatcher

internal class ClearButtonTextWatcher(private val button: ImageView) : OptionalTextWatcher() {

    override fun afterTextChanged(s: Editable) {
        button.visibility = if (s.length > 0) View.VISIBLE else View.GONE
    }
}
