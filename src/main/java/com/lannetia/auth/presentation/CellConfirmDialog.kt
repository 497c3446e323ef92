/*
 * Confirm dialog that shows a phone number, formatted from a code and a number passed in through
 * the dialog arguments.
 */
package com.lannetia.auth.presentation

import android.view.View
import android.widget.TextView

import com.lannetia.auth.R

import drug.vokrug.StringUtils
import drug.vokrug.uikit.dialog.ConfirmDialog

class CellConfirmDialog : ConfirmDialog() {
    companion object {
        private const val CELL = "cell"
        private const val CELL_DEFAULT = ""

        private const val CODE = "code"
        private const val CODE_DEFAULT = ""
    }

    private var cell: TextView? = null
    private var cellValue: String = ""
    private var codeValue: String = ""

    override val layout = R.layout.dialog_cell_confirm

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        // Arguments are read only once, here, so setCell and setCode must be called before the
        // view exists. Missing keys fall back to empty strings.
        cellValue = dialogArguments().getString(CELL, CELL_DEFAULT)
        codeValue = dialogArguments().getString(CODE, CODE_DEFAULT)

        cell = view?.findViewById(R.id.cell)
        // The code is passed first and the number second.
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
}
