/*
 * Presenter contract for the viewer. It takes selection updates, item taps, page position changes
 * and permission requests.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import android.net.Uri
import io.reactivex.Flowable

interface IChooseMediaViewerPresenter{
    val screenActionFlow: Flowable<*>

    fun setSelectedItems(data: List<Uri>?)
    fun onItemTap(uri: Uri)
    fun onPositionChanged(newPosition: Int)
    fun onRequestPermissionsTap()
}
