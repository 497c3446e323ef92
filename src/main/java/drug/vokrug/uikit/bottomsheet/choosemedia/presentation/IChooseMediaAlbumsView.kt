package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.uikit.bottomsheet.Album
import yl.h

interface IChooseMediaAlbumsView : CleanView, IChooseMediaScreen {
    override val screenActionFlow: h<*>

    /**
     * AlbumAdapter treats albums with equal names as the same item.
     */
    fun setData(data: List<Album>)

    fun showContent()
    fun hideContent()
    fun showPermissionsStub()
    fun hidePermissionsStub()
}
