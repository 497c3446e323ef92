/*
 * Operations the presenter calls to render the list, its loader and empty state, and its layout
 * and scroll position.
 */
package drug.vokrug.contentlist.presentation

import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.content.IContentViewModel
import drug.vokrug.contentlist.domain.entity.ContentListRepresentation

interface IContentListView : CleanView {

    fun updateData(data: List<IContentViewModel>)

    fun clear()

    fun showNoDataView()

    fun hideNoDataView()

    fun showLoader()

    fun hideLoader()

    fun showStubView()

    fun hideStubView()

    /**
     * May return null. The presenter then has no fallback position, and scrollToPosition receives
     * null.
     */
    fun getFirstVisibleItemPosition(): Int?

    fun scrollToPosition(position: Int?)

    fun setListRepresentation(representation: ContentListRepresentation)
}
