/*
 * Defines what a presenter can drive on the sharing view: title and subtitle texts, the main and
 * selected item lists, the selection area and confirm button state, a selection counter, closing
 * the view, and handing back the chosen elements.
 */
package drug.vokrug.sharing.presentation

import drug.vokrug.SelectElement
import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.sharing.presentation.adapter.ShareBsListItemBase

interface SharingBSCleanView : CleanView {

    fun setTitle(text: String)
    fun setSubtitle(text: String)
    fun setSubtitleCounter(text: String)
    fun submitList(list: List<ShareBsListItemBase>)
    fun submitSelectedList(list: List<ShareBsListItemBase>)
    fun finish()
    fun setVisibleAreaSelection(visible: Boolean)
    fun setVisibleConfirmButton(visible: Boolean)
    fun setEnableConfirmButton(enable: Boolean)
    fun setSelectCounter(value: Int)
    fun emitResult(result: List<SelectElement>)
    fun verticalScrollEnabled(enabled: Boolean)
}
