/*
 * Lets a presenter run the profile screen's city picker: it supplies fixed localized texts, builds
 * request params from the typed query and offers two ways to choose a city. A tapped search result
 * and an auto-detected location both end in onCityDetected. That method puts the city name, its
 * short reference code and an auto-detect flag into an Intent, sets it as the activity's OK result
 * and finishes the activity. setOnCreateSubscription must run before any auto-detection, because
 * handleLocation stores its subscription in that composite. setWeakView must also run first, or
 * detectLocation finds no activity. clear drops both view references.
 */
package drug.vokrug.geofilter.presentation

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.lannetia.services.location.domain.LocationState
import drug.vokrug.L10n
import drug.vokrug.activity.BaseFragmentActivity
import drug.vokrug.dagger.Components
import drug.vokrug.geofilter.domain.ExtendedGeoRecordInfo
import drug.vokrug.geofilter.domain.GeoRecordInfo
import drug.vokrug.geofilter.domain.GeoRecordInfoRequestParams
import drug.vokrug.geofilter.domain.GeoRecordType
import drug.vokrug.geofilter.domain.IGeoFilterUseCases
import drug.vokrug.location.navigator.ILocationNavigator
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.utils.DialogBuilder
import java.lang.ref.WeakReference
import io.reactivex.Maybe

class ProfileGeoFilterStrategy : IPresenterStrategy {

    /**
     * It is lateinit, so if handleLocation runs before setOnCreateSubscription, storing the
     * subscription throws UninitializedPropertyAccessException.
     */
    private lateinit var onCreatePresenterSubscription: io.reactivex.disposables.CompositeDisposable

    private val locationNavigator: ILocationNavigator = Components.getLocationNavigator()
    private val geoFilterUseCases: IGeoFilterUseCases = Components.getGeoFilterUseCases()

    /**
     * Both references start empty, so until setWeakView runs, detectLocation yields an empty Maybe
     * and onCityDetected sets no result.
     */
    private var weakActivity = WeakReference<BaseFragmentActivity>(null)
    private var weakFragment = WeakReference<Fragment>(null)

    override fun getEmptyStateButtonText(): String =
        L10n.localize("geo_record_add_city")

    override fun getEmptyStateText(): String =
        L10n.localize("geo_record_empty_city")

    override fun getQueryHintText(): String =
        L10n.localize("geo_record_city_search_hint")

    override fun getVisibleDetectGeoButton(): Boolean =
        true

    override fun isNeedShowHeadersInList(): Boolean =
        false

    override fun checkLocationOnCreate(): Boolean = false

    override fun getRequestParams(text: String) = GeoRecordInfoRequestParams(text)

    override fun itemClicked(item: ExtendedGeoRecordInfo) {
        UnifyStatistics.clientTapSelectCity()
        onCityDetected(GeoRecordInfo(item.name, item.refShortName))
    }

    override fun onCreate() {
        // Detection restarts on create only if the navigator reports it already in progress;
        // otherwise it waits for turnOnGeo.
        if (locationNavigator.isDetecting())
            detectLocation().handleLocation()
    }

    override fun setOnCreateSubscription(onCreatePresenterSubscription: io.reactivex.disposables.CompositeDisposable) {
        this.onCreatePresenterSubscription = onCreatePresenterSubscription
    }

    override fun setWeakView(
        weakActivity: WeakReference<BaseFragmentActivity>,
        weakFragment: WeakReference<Fragment>
    ) {
        this.weakActivity = weakActivity
        this.weakFragment = weakFragment
    }

    /**
     * Uses the same city lookup as handleLocation but only hands the name to the caller, with no
     * toast and no activity result. It completes empty when there is no activity, no location or
     * no matching record.
     */
    override fun checkLocation(): Maybe<String> =
        detectLocation()
            .flatMap { state ->
                state.location?.let { geoFilterUseCases.findGeoRecord(it, GeoRecordType.CITY) }
                    ?: Maybe.empty<GeoRecordInfo>()
            }
            .map { it.name }

    override fun clear() {
        weakActivity.clear()
        weakFragment.clear()
    }

    override fun turnOnGeo() {
        UnifyStatistics.clientTapAutoDetectCity()
        detectLocation().handleLocation()
    }

    // Looks up the city for the detected location; an error toast is shown when none was found
    private fun Maybe<LocationState>.handleLocation() {
        // A state with a null location becomes an empty Maybe, so doOnEvent below sees both info
        // and error as null and shows the toast.
        flatMap { state ->
            state.location?.let { geoFilterUseCases.findGeoRecord(it, GeoRecordType.CITY) }
                ?: Maybe.empty<GeoRecordInfo>()
        }
            .doOnEvent { info, e ->
                if (info == null || e != null) {
                    DialogBuilder.showToastLong("geo_detect_city_error")
                }
            }
            .subscribeWithLogError { onCityDetected(it, true) }
            .storeToComposite(onCreatePresenterSubscription)
    }

    /**
     * Without a live activity there is nothing to request permissions from, so the result is
     * empty, which handleLocation reports with the error toast.
     */
    private fun detectLocation(): Maybe<LocationState> =
        weakActivity.get()?.let {
            locationNavigator.tryDetectLocationWithRequestPermissions(
                it,
                SOURCE
            )
        } ?: Maybe.empty()

    private fun onCityDetected(geoRecordInfo: GeoRecordInfo, isAutoDetect: Boolean = false) {
        Intent().let { intent ->
            intent.putExtra("drug.vokrug.geofilter.presentation.EXTRA_GEO_FILTER_NAME", geoRecordInfo.name)
            intent.putExtra("drug.vokrug.geofilter.presentation.EXTRA_GEO_FILTER_REF_SHORT_NAME", geoRecordInfo.code)
            intent.putExtra("drug.vokrug.geofilter.presentation.EXTRA_GEO_FILTER_IS_AUTO_DETECT", isAutoDetect)
            // If the activity has already been collected, the Intent is built and then dropped
            // without setting any result.
            weakActivity.get()?.let { activity ->
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
    }

    companion object {
        /**
         * Passed to the location navigator as the source of the detection request.
         */
        private const val SOURCE = "Profile"
    }
}
