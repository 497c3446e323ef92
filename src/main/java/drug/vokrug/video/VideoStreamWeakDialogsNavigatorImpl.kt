/*
 * Tracks open stream dialogs so they can all be closed together. Dialogs are held through weak
 * references, so registering one does not keep it from being garbage collected. dismissAllBs
 * closes every registered dialog that is still alive and showing, empties the list, and then
 * dismisses bottom sheet fragments found under three fixed tags in the given FragmentManager.
 * @UserScope makes Dagger share one instance within that scope.
 */
package drug.vokrug.video

import android.app.Dialog
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import drug.vokrug.annotations.UserScope
import drug.vokrug.video.presentation.navigation.IVideoStreamWeakDialogsNavigator
import java.lang.ref.WeakReference
import javax.inject.Inject

@UserScope
class VideoStreamWeakDialogsNavigatorImpl @Inject constructor(): IVideoStreamWeakDialogsNavigator {

    companion object {
        const val SHARE_TAG = "ShareStream"
        const val TAG_SEND_GIFT = "TAG_SEND_GIFT"
        const val TAG_SEND_SUPER_LIKE = "TAG_SEND_SUPER_LIKE"
    }

    private val weakDialogsList:MutableList<WeakReference<Dialog>> = mutableListOf()

    override fun addDialog(dialog: Dialog) {
        val weakRef = WeakReference(dialog)
        weakDialogsList += weakRef
    }

    override fun dismissAllBs(fm: FragmentManager) {
        weakDialogsList.forEach {
            // Entries whose dialog has already been collected are skipped.
            val bs = it.get() ?: return@forEach
            if (bs.isShowing) {
                bs.dismiss()
            }
        }
        // Every entry is dropped, so a dialog has to be added again before a later call can
        // dismiss it.
        weakDialogsList.clear()
        fm.dismissByTag(SHARE_TAG)
        fm.dismissByTag(TAG_SEND_GIFT)
        fm.dismissByTag(TAG_SEND_SUPER_LIKE)
    }

    /**
     * If the tag finds no fragment, or a fragment that is not a BottomSheetDialogFragment, nothing
     * happens.
     */
    private fun FragmentManager.dismissByTag(tag: String) {
        (findFragmentByTag(tag) as? BottomSheetDialogFragment)?.dismiss()
    }
}
