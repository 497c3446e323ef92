/*
 * Opens the geo filter screen in profile or search mode and returns a Maybe of the record the user
 * picked. Each chooser starts the activity first, then hands off to tryGetResult. tryGetResult
 * listens on the host activity's Rx result stream, keeps only results carrying the geo filter
 * request code, and takes the first one. parseResult then turns the result intent's extras into a
 * GeoRecordInfo. A host that is not an IRxActivity, a cancelled screen, or a missing intent all
 * give an empty Maybe.
 */
package drug.vokrug.geofilter.navigator

import android.app.Activity

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity

import drug.vokrug.ActivityResult
import drug.vokrug.IRxActivity
import drug.vokrug.geofilter.domain.GeoRecordInfo
import drug.vokrug.geofilter.presentation.GeoFilterActivity
import drug.vokrug.geofilter.presentation.GeoFilterActivity.Companion.EXTRA_GEO_FILTER_AUTO_DETECTED
import drug.vokrug.geofilter.presentation.GeoFilterActivity.Companion.EXTRA_GEO_FILTER_NAME
import drug.vokrug.geofilter.presentation.GeoFilterActivity.Companion.EXTRA_GEO_FILTER_REF_SHORT_NAME
import drug.vokrug.geofilter.presentation.GeoFilterActivity.Companion.GEO_FILTER_REQUEST_CODE

import io.reactivex.Maybe

@StabilityInferred(parameters = 1)
class GeoFilterNavigatorImpl : IGeoFilterNavigator {

    companion object {
        /**
         * Results for other request codes from the same host are ignored.
         */
        private fun isGeoFilterResult(result: ActivityResult) = result.requestCode == GEO_FILTER_REQUEST_CODE

        /**
         * Only RESULT_OK with an intent yields a record. A missing name or short name becomes an
         * empty string, and a missing auto-detect flag becomes false.
         */
        private fun parseResult(result: ActivityResult): Maybe<GeoRecordInfo>? =
            if (result.resultCode == Activity.RESULT_OK && result.intent != null) {
                val intent = result.intent
                intent?.run {
                    val geoName = getStringExtra(EXTRA_GEO_FILTER_NAME) ?: ""
                    val geoRefShortName = getStringExtra(EXTRA_GEO_FILTER_REF_SHORT_NAME) ?: ""
                    val isAutoDetected = getBooleanExtra(EXTRA_GEO_FILTER_AUTO_DETECTED, false)
                    Maybe.just(GeoRecordInfo(geoName, geoRefShortName, isAutoDetected))
                }
            } else {
                Maybe.empty()
            }
    }

    override fun chooseCity(activity: FragmentActivity): Maybe<GeoRecordInfo> {
        GeoFilterActivity.startForResult(activity)
        return tryGetResult(activity)
    }

    override fun chooseCityInSearch(activity: FragmentActivity): Maybe<GeoRecordInfo> {
        GeoFilterActivity.startForSearch(activity)
        return tryGetResult(activity)
    }

    /**
     * firstElement stops after the first matching result, so one subscription delivers at most one
     * chosen record.
     */
    override fun tryGetResult(activity: FragmentActivity): Maybe<GeoRecordInfo> =
        activity.let {
            if (activity is IRxActivity) {
                activity.rxActivityResult
                    .filter(::isGeoFilterResult)
                    .firstElement()
                    .flatMap(::parseResult)
            } else {
                Maybe.empty()
            }
        }
}
