/*
 * Handles the geo-position sheet's user actions: city change, cancel, and yes/no confirmation.
 */
package drug.vokrug.uikit.bottomsheet.confirmgeoposition

import drug.vokrug.geofilter.domain.GeoRecordInfo

interface IConfirmGeoPositionBottomSheetPresenter {

    fun updateGeoRecord(geoRecordInfo: GeoRecordInfo)

    fun onCancel()

    fun confirm(yes: Boolean)
}
