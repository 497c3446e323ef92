/*
 * Material bottom-sheet dialog fragment with the BSDialogFragment theme that opens fully expanded
 * and clears the frame background. onCreateDialog builds the dialog and sets its behavior to
 * expanded. onStart, once the dialog views exist, makes the design_bottom_sheet container
 * transparent so only the content's own backgrounds show.
 */
package drug.vokrug.uikit.bottomsheet.actionlist.presentation

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import drug.vokrug.uikit.R

// Basing on com.google.android.material.bottomsheet.BottomSheetDialogFragment
// Adds ability to adopt background

open class FloatingBSDialogFragment : BottomSheetDialogFragment() {

    override fun getTheme(): Int {
        return R.style.BSDialogFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = com.google.android.material.R.style.Animation_Design_BottomSheetDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Set before showing so a tall sheet opens fully instead of at its collapsed peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Looked up in onStart because the dialog's container view exists only after the dialog is
        // created and shown.
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.apply {
            // Making bottom sheet background transparent
            setBackgroundResource(android.R.color.transparent)
        }
    }
}
