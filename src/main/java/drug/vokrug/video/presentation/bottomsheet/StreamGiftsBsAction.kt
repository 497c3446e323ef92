/*
 * Sealed set of actions: a page index selected, a balance badge click carrying its activity, a
 * cache directory to use, or no action.
 */
package drug.vokrug.video.presentation.bottomsheet

import androidx.fragment.app.FragmentActivity
import java.io.File

sealed class StreamGiftsBsAction {

    data class OnPageSelected(val index: Int) : StreamGiftsBsAction()

    data class OnBalanceBadgeClick(val activity: FragmentActivity) : StreamGiftsBsAction()

    data class SetCacheDir(val cachedDir: File) : StreamGiftsBsAction()

    data object None : StreamGiftsBsAction()
}
