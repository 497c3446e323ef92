/*
 * Presenter calls for a media album screen: taps, long taps, permission requests, selection
 * updates and screen actions.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import android.net.Uri
import io.reactivex.Flowable

interface IChooseMediaAlbumPresenter {
    val screenActionFlow: Flowable<Any>
    fun onItemTap(uri: Uri)
    fun onRequestPermissionsTap()
    fun setSelectedItems(data: List<Uri>?)
    fun onItemLongTap(uri: Uri)
}
