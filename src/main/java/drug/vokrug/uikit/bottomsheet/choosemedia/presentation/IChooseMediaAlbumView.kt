/*
 * Contract for the screen that lists one album's media. The presenter pushes MediaListItem data
 * and the album name, and switches between the content and the permissions stub.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.MediaListItem
import io.reactivex.Flowable

interface IChooseMediaAlbumView : CleanView, IChooseMediaScreen {
    override val screenActionFlow: Flowable<*>

    fun setData(data: List<MediaListItem>)

    fun setAlbumName(name: String)
    fun showContent()
    fun hideContent()
    fun showPermissionsStub()
    fun hidePermissionsStub()
}
