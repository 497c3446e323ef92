package drug.vokrug.uikit.bottomsheet

import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import drug.vokrug.clean.base.presentation.bottomsheet.CustomBottomSheetBehavior

/**
 * The behaviour of the sheet that this dialog fragment shows, once its dialog exists.
 */
private fun DialogFragment.sheetBehavior(): BottomSheetBehavior<*>? =
    (dialog as? BottomSheetDialog)?.behavior

/** Opens the sheet fully. */
fun DialogFragment.expand() {
    // Does nothing before the dialog exists or when it is not a BottomSheetDialog.
    sheetBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
}

/** The height in pixels the collapsed sheet shows. */
fun DialogFragment.setPeekHeight(height: Int) {
    sheetBehavior()?.peekHeight = height
}

/**
 * The extension and this function would share one JVM signature, so this one needs its own JVM
 * name for Java callers.
 */
@JvmName("setPeekHeightOf")
fun setPeekHeight(fragment: DialogFragment, height: Int) = fragment.setPeekHeight(height)

/**
 * Opens the sheet to the height of its content: the collapsed sheet shows all of it, and it is
 * expanded.
 */
fun expandToHeight(fragment: DialogFragment) {
    val behavior = fragment.sheetBehavior() ?: return
    val content: View = fragment.view ?: return
    // Posted so it runs after layout, when the content's height is measured; before that it is 0.
    content.post {
        // With the peek height equal to the content, a collapsed sheet still shows all of it.
        behavior.peekHeight = content.height
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}

@JvmName("expandOf")
fun expand(fragment: DialogFragment) = fragment.expand()

/** Tells the sheet's behaviour about state changes and slides. */
fun DialogFragment.setBottomSheetBehaviorCallback(callback: BottomSheetBehavior.BottomSheetCallback) {
    // This adds rather than replaces, so each call registers one more callback.
    sheetBehavior()?.addBottomSheetCallback(callback)
}

@JvmName("setBottomSheetBehaviorCallbackOf")
fun setBottomSheetBehaviorCallback(fragment: DialogFragment, callback: BottomSheetBehavior.BottomSheetCallback) =
    fragment.setBottomSheetBehaviorCallback(callback)

/**
 * Names the view the sheet scrolls with, when the sheet's behaviour takes one named
 * (CustomBottomSheetBehavior); a null view, or another behaviour, leaves it to find the child itself.
 */
fun DialogFragment.setNestedScrollingChildRef(view: View?) {
    val behavior = sheetBehavior() as? CustomBottomSheetBehavior<*> ?: return
    // A null view leaves the behaviour's scrolling child as it was.
    view ?: return
    behavior.setNestedScrollingChildRef(view)
}

@JvmName("setNestedScrollingChildRefOf")
fun setNestedScrollingChildRef(fragment: DialogFragment, view: View?) = fragment.setNestedScrollingChildRef(view)

/** The coordinator layout the sheet dialog lays its sheet out in; null before the dialog exists. */
fun DialogFragment.coordinatorLayout(): CoordinatorLayout? =
    dialog?.findViewById(com.google.android.material.R.id.coordinator)

@JvmName("coordinatorLayoutOf")
fun coordinatorLayout(fragment: DialogFragment): CoordinatorLayout? = fragment.coordinatorLayout()

/**
 * Puts [view] into the sheet dialog's coordinator layout, above the sheet, under [tag]; a view added
 * earlier under the same tag is replaced, so calling this again on each start adds it once.
 */
fun DialogFragment.addViewToCoordinatorLayout(view: View?, tag: String) {
    view ?: return
    val coordinator = coordinatorLayout() ?: return
    // Removing the earlier view with this tag keeps repeated calls from stacking copies.
    coordinator.findViewWithTag<View>(tag)?.let { coordinator.removeView(it) }
    (view.parent as? ViewGroup)?.removeView(view)
    view.tag = tag
    // Added last, so it is drawn above the sheet.
    coordinator.addView(view)
}

@JvmName("addViewToCoordinatorLayoutOf")
fun addViewToCoordinatorLayout(fragment: DialogFragment, view: View?, tag: String) =
    fragment.addViewToCoordinatorLayout(view, tag)
