/*
 * Commands the presenter sends to the screen: list contents, search text, and the visibility or
 * text of the loader, empty state and detect-location button.
 */
package drug.vokrug.geofilter.presentation

import drug.vokrug.clean.base.presentation.CleanView

interface IGeoFilterCleanView : CleanView {
    fun setData(list: List<ViewGeoRecordInfo>)
    fun setSearchInput(currentCityName: String)
    fun setVisibleEmptyState(visible: Boolean)
    fun setVisibleLoader(visible: Boolean)
    fun setEmptyStateText(text: String)
    fun setEmptyStateButtonText(text: String)
    fun setVisibleDetectGeoButton(visible: Boolean)
}
