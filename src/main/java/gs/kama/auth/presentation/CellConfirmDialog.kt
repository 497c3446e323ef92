/*
 * Confirmation dialog that shows a phone number built from a country code and a cell number. The
 * chained setters write both values into the dialog arguments, and onViewCreated reads them back,
 * so the setters must run before the view is created. A missing value falls back to an empty
 * string.
 */
package gs.kama.auth.presentation

import android.view.View
import android.widget.TextView
import drug.vokrug.StringUtils
import drug.vokrug.uikit.dialog.ConfirmDialog
import gs.kama.auth.R

class CellConfirmDialog : ConfirmDialog() {
    
    private var cell: TextView? = null
    private var cellValue = CELL_DEFAULT
    private var codeValue = CODE_DEFAULT

    override fun getLayout(): Int {
        return R.layout.dialog_cell_confirm
    }

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        // The values travel in the arguments rather than in fields, so setters called before the
        // view exists still take effect here.
        cellValue = dialogArguments().getString(CELL, CELL_DEFAULT)
        codeValue = dialogArguments().getString(CODE, CODE_DEFAULT)
        cell = view?.findViewById(R.id.cell)
        cell?.text = StringUtils.getFormattedPhone(codeValue, cellValue)
    }

    fun setCell(cell: String?): CellConfirmDialog {
        dialogArguments().putString(CELL, cell)
        return this
    }

    fun setCode(code: String?): CellConfirmDialog {
        dialogArguments().putString(CODE, code)
        return this
    }

    companion object {
        private const val CELL = "cell"
        private const val CELL_DEFAULT = ""
        private const val CODE = "code"
        private const val CODE_DEFAULT = ""
    }
}
