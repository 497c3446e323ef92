/*
 * View contract for the viewer. It gets the Uri list with its selection, can refresh only the
 * selection, and sets the title, position, content and stub visibility.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import android.net.Uri
import drug.vokrug.clean.base.presentation.CleanView
import io.reactivex.Flowable

interface IChooseMediaViewerView : CleanView, IChooseMediaScreen {
    override val screenActionFlow: Flowable<*>

    fun setData(data: List<Uri>, selection: List<Uri>)
    fun updateSelection(selection: List<Uri>)
    fun setTitle(text: String)
    fun setPosition(position: Int)
    fun showContent()
    fun hideContent()
    fun showPermissionsStub()
    fun hidePermissionsStub()
}
