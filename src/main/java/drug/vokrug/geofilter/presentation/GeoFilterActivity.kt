/*
 * Hosts the geo filter screen. Its companion launches it for result with a mode extra and the
 * shared request code. On creation it injects dependencies from the user UI component, or returns
 * to the launcher if there is none. On first creation only, it places a GeoFilterFragment that
 * receives the mode as an argument. The toolbar home button reports RESULT_CANCELED before going
 * back, so the navigator's Maybe completes empty.
 */
package drug.vokrug.geofilter.presentation

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.databinding.ActivityGeoFilterBinding
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.styleToolbar

@StabilityInferred(parameters = 0)
class GeoFilterActivity : UpdateableActivity() {

    companion object {
        /**
         * These extra keys are read back by GeoFilterNavigatorImpl when parsing the returned
         * intent.
         */
        const val EXTRA_GEO_FILTER_NAME = "drug.vokrug.geofilter.presentation.EXTRA_GEO_FILTER_NAME"
        const val EXTRA_GEO_FILTER_REF_SHORT_NAME = "drug.vokrug.geofilter.presentation.EXTRA_GEO_FILTER_REF_SHORT_NAME"
        const val EXTRA_GEO_FILTER_TYPE = "rug.vokrug.geofilter.presentation.EXTRA_GEO_FILTER_TYPE"
        const val EXTRA_GEO_FILTER_AUTO_DETECTED = "drug.vokrug.geofilter.presentation.EXTRA_GEO_FILTER_IS_AUTO_DETECT"

        /**
         * GeoFilterNavigatorImpl filters activity results on this code, so both launchers must use
         * it.
         */
        const val GEO_FILTER_REQUEST_CODE = 4736

        @JvmStatic
        fun startForResult(activity: FragmentActivity) {
            // Only the profile path records the city-selection screen statistic; startForSearch
            // does not.
            UnifyStatistics.clientScreenCitySelection()
            val startIntent = Intent(activity, GeoFilterActivity::class.java).apply {
                putExtra(EXTRA_GEO_FILTER_TYPE, GeoFilterType.PROFILE.value)
            }
            activity.startActivityForResult(startIntent, GEO_FILTER_REQUEST_CODE)
        }

        @JvmStatic
        fun startForSearch(activity: FragmentActivity) {
            val startIntent = Intent(activity, GeoFilterActivity::class.java).apply {
                putExtra(EXTRA_GEO_FILTER_TYPE, GeoFilterType.SEARCH.value)
            }
            activity.startActivityForResult(startIntent, GEO_FILTER_REQUEST_CODE)
        }
    }

    /**
     * The Int value travels as the EXTRA_GEO_FILTER_TYPE intent extra and fragment argument.
     */
    enum class GeoFilterType(val value: Int) {
        PROFILE(0),
        SEARCH(1)
    }

    /**
     * Unsynchronized lazy, so it is only touched from lifecycle callbacks on the UI thread.
     */
    private val binding: ActivityGeoFilterBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityGeoFilterBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // run returns true after injecting and calling super, so the whole expression is null only
        // when no user UI component exists.
        if (
            Components.getUserUiComponent()?.run {
                inject(this@GeoFilterActivity)
                super.onCreate(savedInstanceState)
                true
            } == null
        ) {
            // super.onCreate must still run before the activity leaves. Any failure here is logged
            // instead of crashing.
            runCatching {
                super.onCreate(null)
                returnToLauncher()
            }
                .onFailure { CrashCollector.logException(it) }
            return
        }

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would duplicate it.
        if (savedInstanceState == null) {
            val fragmentInfo = bundleOf(
                EXTRA_GEO_FILTER_TYPE to intent.getIntExtra(EXTRA_GEO_FILTER_TYPE, 0)
            )
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_container,
                    GeoFilterFragment().apply {
                        arguments = fragmentInfo
                    }, "geo_record_info_choose",
                )
                .commit()
        }
        setContentView(binding.root)
        with(binding) {
            this@GeoFilterActivity.styleToolbar(
                toolbarContainer.toolbar,
                L10n.localize("geo_record_city_search_title")
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            // Setting the result before going back makes the navigator's parseResult return an
            // empty Maybe.
            setResult(RESULT_CANCELED)
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
}
