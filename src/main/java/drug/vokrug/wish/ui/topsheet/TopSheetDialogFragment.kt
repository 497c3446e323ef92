package drug.vokrug.wish.ui.topsheet

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment

/**
 * A dialog fragment whose sheet hangs from the top of the screen at full width, the top
 * counterpart of the bottom sheet.
 */
open class TopSheetDialogFragment : AppCompatDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window hangs from the top edge instead of being centred.
        dialog.window?.setGravity(Gravity.TOP)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Set after super.onStart has shown the dialog: full width, height from the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
