/*
 * Stores the sheet's items and its selection and dismiss callbacks, which default to no-ops. Both
 * methods only forward to those callbacks.
 */
package drug.vokrug.broadcast.presentation.bottomsheet

import androidx.lifecycle.ViewModel

class SelectBroadcastBottomSheetViewModel : ViewModel() {

    var listItems: List<Pair<Int, String>> = emptyList()

    var callback: (regionId: Int) -> Unit = {}

    var onDismiss: () -> Unit = {}

    fun onItemRegionSelected(index: Int) {
        callback.invoke(index)
    }

    fun onDismiss() {
        onDismiss.invoke()
    }
}
