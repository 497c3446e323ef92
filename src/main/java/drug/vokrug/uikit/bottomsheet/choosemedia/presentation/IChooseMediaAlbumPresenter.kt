package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import android.net.Uri
import yl.h

/**
 * Has the same members the viewer presenter implements, plus onItemLongTap.
 */
interface IChooseMediaAlbumPresenter {
    val screenActionFlow: h<Any>
    fun onItemTap(uri: Uri)
    fun onRequestPermissionsTap()
    fun setSelectedItems(data: List<Uri>?)
    fun onItemLongTap(uri: Uri)
}
