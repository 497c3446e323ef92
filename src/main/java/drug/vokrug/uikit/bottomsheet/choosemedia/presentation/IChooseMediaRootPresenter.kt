package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import android.net.Uri
import yl.h

interface IChooseMediaRootPresenter {
    val screenActionFlow: h<*>

    /**
     * null is accepted, as in IChooseMediaScreen.setSelectedItems.
     */
    fun setSelectedItems(data: List<Uri>?)
    fun onItemTap(uri: Uri)
    fun onItemLongTap(uri: Uri)
    fun onAlbumsBtnTap()
    fun onCameraTap()
    fun onRequestPermissionsTap()
}
