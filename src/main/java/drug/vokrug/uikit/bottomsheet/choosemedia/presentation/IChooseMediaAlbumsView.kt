/*
 * View contract for the albums list. It takes Album data, exposes its action flow and switches
 * between the content and the permissions stub.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.uikit.bottomsheet.Album
import io.reactivex.Flowable

interface IChooseMediaAlbumsView : CleanView, IChooseMediaScreen {
    override val screenActionFlow: Flowable<*>

    fun setData(data: List<Album>)

    fun showContent()
    fun hideContent()
    fun showPermissionsStub()
    fun hidePermissionsStub()
}
