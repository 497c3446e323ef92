package drug.vokrug.uikit.bottomsheet

import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The behaviour of the sheet that this dialog fragment shows, once its dialog exists.
 */
private fun DialogFragment.sheetBehavior(): BottomSheetBehavior<*>? =
    (dialog as? BottomSheetDialog)?.behavior

/** Opens the sheet fully. */
fun DialogFragment.expand() {
    sheetBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
}

/** The height in pixels the collapsed sheet shows. */
fun DialogFragment.setPeekHeight(height: Int) {
    sheetBehavior()?.peekHeight = height
}

fun setPeekHeight(fragment: DialogFragment, height: Int) = fragment.setPeekHeight(height)

/**
 * Opens the sheet to the height of its content: the collapsed sheet shows all of it, and it is
 * expanded.
 */
fun expandToHeight(fragment: DialogFragment) {
    val behavior = fragment.sheetBehavior() ?: return
    val content: View = fragment.view ?: return
    content.post {
        behavior.peekHeight = content.height
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
