/*
 * View contract for the root media screen. It takes MediaListItem data, shows or hides the albums
 * button, and switches between the content and the permissions stub.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.MediaListItem
import io.reactivex.Flowable

interface IChooseMediaRootView : CleanView, IChooseMediaScreen {
    override val screenActionFlow: Flowable<*>

    fun setData(data: List<MediaListItem>)
    fun showBtnAlbums()
    fun hideBtnAlbums()
    fun showContent()
    fun hideContent()
    fun showPermissionsStub()
    fun hidePermissionsStub()
}
