/*
 * Lets the presenter drive the geo-position sheet by setting its texts and loading state and by
 * closing it.
 */
package drug.vokrug.uikit.bottomsheet.confirmgeoposition

import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.geofilter.domain.GeoRecordInfo

interface IConfirmGeoPositionBottomSheetView : CleanView {

    fun setInfoText(text: String?)

    fun setMainText(text: String)

    /**
     * Reports the user's answer together with the chosen geo record.
     */
    fun emitResult(confirmed: Boolean, geoRecordInfo: GeoRecordInfo)

    fun setCityText(text: String)

    fun setLoadState(loading: Boolean, cancel: Boolean)

    fun finish()

    enum class Type {
        CONFIRM, CHOOSE
    }
}
