/*
 * Shows a Compose bottom sheet of broadcast regions and reports the tapped index and every
 * dismissal to a view model shared with the host activity.
 */
package drug.vokrug.broadcast.presentation.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.FloatingBSDialogFragment
import drug.vokrug.uikit.compose.createComposeView

class SelectBroadcastBottomSheetFragment : FloatingBSDialogFragment() {

    // Shared with the host activity, so the selection reaches the screen that opened the sheet
    val viewModel: SelectBroadcastBottomSheetViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = createComposeView {
        // The callback receives the index of the tapped item in listItems.
        SelectBroadcastBottomSheet(viewModel.listItems, ::onItemRegionSelected)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This also runs after a selection, because dismiss() below ends here.
        viewModel.onDismiss()
    }

    fun onItemRegionSelected(index: Int) {
        viewModel.onItemRegionSelected(index)
        // Reporting the index first means the view model gets onItemRegionSelected before
        // onDismiss.
        dismiss()
    }
}
