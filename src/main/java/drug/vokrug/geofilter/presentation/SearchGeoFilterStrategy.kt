/*
 * Supplies the city-search behaviour for a geo-filter presenter: localized texts, request
 * parameters, location detection and returning a picked record to the caller. The presenter must
 * call setOnCreateSubscription and setWeakView before onCreate, turnOnGeo or checkLocation,
 * because detection results are stored in that composite and need the weakly held activity.
 * Detection runs through one of two navigator fields. Results from locationNavigator only send a
 * request to the use cases. Results from turnOnLocationNavigator pick the first CITY record and
 * finish the activity with it through itemClicked. onCreate resumes whichever flow is still
 * detecting.
 */
package drug.vokrug.geofilter.presentation

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.lannetia.services.location.domain.LocationState
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.activity.BaseFragmentActivity
import drug.vokrug.dagger.Components
import drug.vokrug.geofilter.domain.ExtendedGeoRecordInfo
import drug.vokrug.geofilter.domain.GeoRecordInfoRequestParams
import drug.vokrug.geofilter.domain.GeoRecordType
import drug.vokrug.geofilter.domain.IGeoFilterUseCases
import drug.vokrug.location.navigator.ILocationNavigator
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import io.reactivex.disposables.CompositeDisposable as CompositeDisposable
import io.reactivex.Maybe as Maybe
import java.lang.ref.WeakReference

class SearchGeoFilterStrategy : IPresenterStrategy {

    private val geoFilterUseCases: IGeoFilterUseCases = Components.getGeoFilterUseCases()
    private val locationNavigator: ILocationNavigator = Components.getLocationNavigator()
    /**
     * Used only by the turn-on flow, so onCreate can check each field's isDetecting separately to
     * choose which handler resumes.
     */
    private val turnOnLocationNavigator: ILocationNavigator = Components.getLocationNavigator()
    /**
     * Set by setOnCreateSubscription; any handler that stores a subscription before that call
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var onCreatePresenterSubscription: CompositeDisposable
    /**
     * Held weakly so the strategy does not keep a finished activity alive; clear() empties both
     * references.
     */
    private var weakActivity: WeakReference<BaseFragmentActivity> = WeakReference(null)
    private var weakFragment: WeakReference<Fragment> = WeakReference(null)

    private fun detectLocation(locationNavigator: ILocationNavigator): Maybe<LocationState> {
        // If the activity has been collected, an empty Maybe is returned, so subscribers get
        // nothing and no request is sent.
        return weakActivity.get()?.let { activity ->
            locationNavigator.tryDetectLocationWithRequestPermissions(activity, SOURCE)
        } ?: Maybe.empty()
    }

    private fun handleDetectLocation(detectLocation: Maybe<LocationState>) {
        detectLocation
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError {
                val location = it.location
                if (location != null) {
                    geoFilterUseCases.request(location)
                } else {
                    // With no coordinates, falls back to a text request with an empty query, which
                    // getRequestParams always builds as a COUNTRY search.
                    geoFilterUseCases.request(getRequestParams(""))
                }
            }
            .storeToComposite(onCreatePresenterSubscription)
    }

    private fun handleTornOnDetectLocation(detectLocation: Maybe<LocationState>) {
        detectLocation
            .flatMap { locationState ->
                val location = locationState.location
                if (location != null) {
                    geoFilterUseCases.getGeoRecords(location)
                        .switchIfEmpty(Maybe.just(emptyList()))
                        .map { results -> Pair(locationState, results.filter { it.type == GeoRecordType.CITY }) }
                } else {
                    Maybe.just(Pair(locationState, emptyList<ExtendedGeoRecordInfo>()))
                }
            }
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError {
                val (locationState, geoRecordInfoList) = it
                if (locationState.location == null) {
                    geoFilterUseCases.request(getRequestParams(""))
                } else {
                    // Auto-selects the first CITY record; if none matched, nothing happens and the
                    // screen stays open.
                    geoRecordInfoList.firstOrNull()?.let { item -> itemClicked(item) }
                }
            }
            .storeToComposite(onCreatePresenterSubscription)
    }

    override fun checkLocation(): Maybe<String> {
        return detectLocation(locationNavigator)
            .flatMap { locationState ->
                val locationOrNull = locationState.location
                if (locationOrNull == null) {
                    // No coordinates means the result completes empty, so the caller gets no city
                    // name.
                    Maybe.empty()
                } else {
                    geoFilterUseCases.findGeoRecord(locationOrNull, GeoRecordType.CITY)
                }
            }
            .map { it.name }
    }

    override fun clear() {
        weakActivity.clear()
        weakFragment.clear()
    }

    override fun getEmptyStateButtonText(): String {
        return L10n.localize("geo_record_torn_on_geo")
    }

    override fun getEmptyStateText(): String {
        return L10n.localize("geo_record_empty_no_results")
    }

    override fun getQueryHintText(): String {
        return L10n.localize("geo_record_city_search_hint")
    }

    override fun getRequestParams(text: String): GeoRecordInfoRequestParams {
        // The type is COUNTRY and the flag is false whatever text is passed; only the query
        // varies.
        return GeoRecordInfoRequestParams(
            text,
            GeoRecordType.COUNTRY,
            false,
        )
    }

    override fun itemClicked(item: ExtendedGeoRecordInfo) {
        val intent = Intent()
        intent.putExtra("drug.vokrug.geofilter.presentation.EXTRA_GEO_FILTER_NAME", item.name)
        intent.putExtra("drug.vokrug.geofilter.presentation.EXTRA_GEO_FILTER_REF_SHORT_NAME", item.refShortName)
        // If the activity is gone, no result is set and nothing finishes, so the selection is
        // dropped.
        weakActivity.get()?.apply {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun checkLocationOnCreate(): Boolean = false

    override fun getVisibleDetectGeoButton(): Boolean = true

    override fun isNeedShowHeadersInList(): Boolean = true

    override fun onCreate() {
        // locationNavigator is checked first; if both report detecting, only the plain request
        // flow resumes.
        if (locationNavigator.isDetecting()) {
            handleDetectLocation(detectLocation(locationNavigator))
        } else if (turnOnLocationNavigator.isDetecting()) {
            handleTornOnDetectLocation(detectLocation(turnOnLocationNavigator))
        }
    }

    override fun setOnCreateSubscription(onCreatePresenterSubscription: CompositeDisposable) {
        this.onCreatePresenterSubscription = onCreatePresenterSubscription
    }

    override fun setWeakView(
        weakActivity: WeakReference<BaseFragmentActivity>,
        weakFragment: WeakReference<Fragment>
    ) {
        this.weakActivity = weakActivity
        this.weakFragment = weakFragment
    }

    override fun turnOnGeo() {
        handleTornOnDetectLocation(detectLocation(turnOnLocationNavigator))
    }

    companion object {
        private const val SOURCE = "SearchResults"
    }
}
