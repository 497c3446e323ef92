/*
 * Declares a single no-argument callback, onImeBack, for implementers to supply.
 */
package drug.vokrug.uikit.widget.edittext

interface EditTextImeBackListener {

    fun onImeBack()
}
