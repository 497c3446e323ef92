/*
 * Presenter contract for the root media grid. It takes selection updates, taps, long taps, and the
 * albums, camera and permission actions.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import android.net.Uri
import io.reactivex.Flowable

interface IChooseMediaRootPresenter {
    val screenActionFlow: Flowable<*>

    fun setSelectedItems(data: List<Uri>?)
    fun onItemTap(uri: Uri)
    fun onItemLongTap(uri: Uri)
    fun onAlbumsBtnTap()
    fun onCameraTap()
    fun onRequestPermissionsTap()
}
