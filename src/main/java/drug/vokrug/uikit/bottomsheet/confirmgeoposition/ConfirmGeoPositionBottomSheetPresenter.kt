/*
 * Keeps the state of the geo-position sheet and reports its statistics. It logs "show" when
 * constructed and fills the view in onStart. On confirm it logs the tapped button, emits the
 * answer with the current record and finishes the view.
 */
package drug.vokrug.uikit.bottomsheet.confirmgeoposition

import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.geofilter.domain.GeoRecordInfo
import drug.vokrug.stats.UnifyStatistics

class ConfirmGeoPositionBottomSheetPresenter(
    val confirmType: IConfirmGeoPositionBottomSheetView.Type,
    private var geoRecord: GeoRecordInfo,
    private val mainText: String,
    private val infoText: String?,
    private val source: String,
    private val loaderEnabled: Boolean
) : BaseCleanPresenter<IConfirmGeoPositionBottomSheetView>(), IConfirmGeoPositionBottomSheetPresenter {

    /**
     * For example, CONFIRM with agree=false gives "change", while CHOOSE gives "choose" whatever
     * the value of agree.
     */
    private fun statButtonTypeKey(agree: Boolean): String {
        return if (confirmType == IConfirmGeoPositionBottomSheetView.Type.CONFIRM) {
            if (agree) STAT_CONFIRM else STAT_CHANGE
        } else STAT_CHOOSE
    }

    private val statTypeKey: String
        get() = if (confirmType == IConfirmGeoPositionBottomSheetView.Type.CONFIRM) STAT_CONFIRM else STAT_CHOOSE

    private fun setLoadState(animate: Boolean) {
        // An empty code counts as still loading, which shows the loader and disables keep.
        if (loaderEnabled) view?.setLoadState(geoRecord.code.isEmpty(), animate)
    }


    init {
        // Logged on construction, before any view is attached.
        UnifyStatistics.clientConfirmGeoPosition("show", source, statTypeKey)
    }

    override fun confirm(agree: Boolean) {
        UnifyStatistics.clientTapButtonConfirmGeoPosition(statButtonTypeKey(agree), source, statTypeKey)
        // Emits before finish, so the result goes out while the view is still present.
        view?.emitResult(agree, geoRecord)
        view?.finish()
    }

    override fun onCancel() {
        UnifyStatistics.clientConfirmGeoPosition("hide", source, statTypeKey)
    }

    override fun onStart() {
        super.onStart()
        view?.setCityText("${geoRecord.name}$QUESTION_STRING")
        view?.setMainText(mainText)
        view?.setInfoText(infoText)
        // The first fill is not animated; updateGeoRecord animates.
        setLoadState(false)
    }

    override fun updateGeoRecord(geoRecordInfo: GeoRecordInfo) {
        // Later confirm calls emit this new record.
        geoRecord = geoRecordInfo
        view?.setCityText("${geoRecord.name}$QUESTION_STRING")
        setLoadState(true)
    }

    companion object {
        private const val STAT_CONFIRM = "confirm"
        private const val STAT_CHOOSE = "choose"
        private const val STAT_CHANGE = "change"
        private const val QUESTION_STRING = "?"
    }
}
