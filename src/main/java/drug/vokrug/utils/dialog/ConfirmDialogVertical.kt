/*
 * Same dialog and behaviour as its parent, inflated from the vertical layout instead.
 */
package drug.vokrug.utils.dialog

import drug.vokrug.R

class ConfirmDialogVertical: ConfirmDialog() {
    override val layout = R.layout.dialog_confirm_vertical
}
