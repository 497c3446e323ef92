/*
 * Builds and shows the geo-position confirmation bottom sheet for two flows, profile and search.
 * Each public entry point localizes its own heading, picks a fixed statistics source and loader
 * flag, and passes everything to one private builder. That builder packs every value into a
 * Bundle, attaches it as the sheet's arguments and shows the sheet under the caller's tag. The
 * caller gets back an instance that is already being shown.
 */
package drug.vokrug.uikit.bottomsheet.confirmgeoposition

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import drug.vokrug.L10n
import drug.vokrug.geofilter.domain.GeoRecordInfo
import drug.vokrug.stats.UnifyStatistics

object GeoPositionBsFactory {

    /**
     * Shared by both entry points, so the bundle keys written here are the single place where the
     * sheet's arguments are set.
     */
    @JvmStatic
    private fun showConfirmCityBs(fragmentManager: FragmentManager,
                                  confirmCity: Boolean,
                                  geoRecordInfo: GeoRecordInfo,
                                  mainText: String,
                                  infoText: String?,
                                  @UnifyStatistics.Source from: String,
                                  showLoader: Boolean,
                                  tag: String): ConfirmGeoPositionBottomSheet {
        val newInstance = ConfirmGeoPositionBottomSheet()
        val bundle = Bundle()
        bundle.putBoolean("drug.vokrug.activity.material.main.search.citybottomsheet.presentation.BUNDLE_CONFIRM_CITY", confirmCity)
        bundle.putString("drug.vokrug.activity.material.main.search.citybottomsheet.presentation.BUNDLE_CURRENT_GEO_CODE", geoRecordInfo.code)
        bundle.putString("drug.vokrug.activity.material.main.search.citybottomsheet.presentation.BUNDLE_CURRENT_GEO_NAME", geoRecordInfo.name)
        bundle.putString("drug.vokrug.activity.material.main.search.citybottomsheet.presentation.BUNDLE_MAIN_TEXT", mainText)
        bundle.putString("drug.vokrug.activity.material.main.search.citybottomsheet.presentation.BUNDLE_INFO_TEXT", infoText)
        bundle.putString("drug.vokrug.activity.material.main.search.citybottomsheet.presentation.BUNDLE_SOURCE", from)
        bundle.putBoolean("drug.vokrug.activity.material.main.search.citybottomsheet.presentation.BUNDLE_LOADER_ENABLED", showLoader)
        // Arguments are attached before show so they are present when the fragment is created; a
        // null infoText is stored as a null string entry.
        newInstance.arguments = bundle
        newInstance.show(fragmentManager, tag)
        return newInstance
    }

    /**
     * Profile flow: always asks for confirmation, passes no info text, uses source
     * CurrentUserProfile and turns the loader on.
     */
    @JvmStatic
    fun showProfileConfirmBottomSheet(fragmentManager: FragmentManager,
                                      geoRecordInfo: GeoRecordInfo, tag: String): ConfirmGeoPositionBottomSheet {
        val mainText = L10n.localize("profile_your_city")
        return showConfirmCityBs(
            fragmentManager, true, geoRecordInfo, mainText, null,
            "CurrentUserProfile", true, tag)
    }

    /**
     * Search flow: the caller decides confirmCity, and it passes no info text, uses source
     * SearchResult and turns the loader off.
     */
    @JvmStatic
    fun showSearchConfirmBottomSheet(fragmentManager: FragmentManager,
                                     confirmCity: Boolean,
                                     geoRecordInfo: GeoRecordInfo,
                                     tag: String): ConfirmGeoPositionBottomSheet {

        val mainText = L10n.localize("search_your_city")
        return showConfirmCityBs(
            fragmentManager, confirmCity, geoRecordInfo, mainText, null,
            "SearchResult", false, tag)
    }
}
