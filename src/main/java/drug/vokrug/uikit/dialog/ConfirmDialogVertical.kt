/*
 * Confirm dialog identical in behaviour, inflating a vertical layout instead.
 */
package drug.vokrug.uikit.dialog

import drug.vokrug.uikit.R

class ConfirmDialogVertical : ConfirmDialog() {

    override val layout: Int
        get() = R.layout.dialog_confirm_vertical
}
