package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import yl.h

interface IChooseMediaAlbumsPresenter {
    val screenActionFlow: h<*>

    /**
     * id and name identify the tapped album, as AlbumHolder passes them.
     */
    fun onItemTap(id: Int, name: String)
    fun onRequestPermissionsTap()
}
