/*
 * Region picker that callers open through the companion's helpers. Each helper builds one intent
 * with the caption, the region strings, the selection kind and the request code. It starts that
 * intent for a result from an activity or a fragment, so the answer reaches that caller's
 * onActivityResult. onCreate needs no injection. It titles the toolbar with the caption, or with
 * the region-selection text when none came, and adds the region fragment on first creation only.
 * The up button ends the screen with RESULT_CANCELED.
 */
package drug.vokrug.activity.material.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import drug.vokrug.L10n
import drug.vokrug.activity.BaseFragmentActivity
import drug.vokrug.activity.material.view.MaterialRegionFragment
import drug.vokrug.databinding.ActivityRegionBinding

/**
 * Region picker screen: hosts MaterialRegionFragment under a toolbar with the caption. The
 * launching extras (selection type, selected and user region, request code) are read by the
 * fragment's presenter; the chosen region comes back as the activity result. It needs no user
 * session, so it also serves the country choice during log-in.
 */
class RegionActivity : BaseFragmentActivity() {

    /**
     * Travels in the intent as a Serializable extra, since Kotlin enums are serializable.
     */
    enum class RegionSelection {
        SEARCH, WALL, COUNTRY
    }

    companion object {
        const val EXTRA_SELECTED_REGION = "result"
        const val EXTRA_USER_REGION = "userRegion"
        const val EXTRA_SELECTION = "selection"
        const val EXTRA_CAPTION = "caption"
        const val EXTRA_REQUEST_CODE = "requestCode"

        /** Request code of the wall region choice, answered in WallPreferencesFragment. */
        const val WALL_SELECTION_REQUEST_CODE = 4646

        /**
         * With the activity overload, the result comes back to that activity's onActivityResult.
         */
        @JvmStatic
        fun startForResult(
            parent: Activity,
            requestCode: Int,
            selection: RegionSelection,
            selectedRegion: String?,
            userRegion: String?,
            caption: String?
        ) {
            parent.startActivityForResult(
                createIntent(parent, requestCode, selection, selectedRegion, userRegion, caption),
                requestCode
            )
        }

        @JvmStatic
        fun startForResult(
            parent: Fragment,
            requestCode: Int,
            selection: RegionSelection,
            selectedRegion: String?,
            userRegion: String?,
            caption: String?
        ) {
            // requireContext throws IllegalStateException when the fragment is not attached, so
            // call this only while the fragment is in an activity. The result goes to the
            // fragment's onActivityResult.
            parent.startActivityForResult(
                createIntent(parent.requireContext(), requestCode, selection, selectedRegion, userRegion, caption),
                requestCode
            )
        }

        /**
         * The country choice passes no user region and uses the caller's own request code.
         */
        @JvmStatic
        fun startCountrySelection(parent: Fragment, selectedRegion: String?, requestCode: Int) {
            startForResult(parent, requestCode, RegionSelection.COUNTRY, selectedRegion, null,
                L10n.localize("country_selection"))
        }

        /** The country choice started from an activity (the phone-number editor's navigator). */
        @JvmStatic
        fun startCountrySelection(parent: Activity, selectedRegion: String?, requestCode: Int) {
            startForResult(parent, requestCode, RegionSelection.COUNTRY, selectedRegion, null,
                L10n.localize("country_selection"))
        }

        @JvmStatic
        fun startSearchSelection(parent: Fragment, selectedRegion: String?, requestCode: Int) {
            startForResult(parent, requestCode, RegionSelection.SEARCH, selectedRegion, null,
                L10n.localize("region_selection"))
        }

        @JvmStatic
        fun startWallSelection(parent: Fragment, userRegion: String?) {
            // Every fragment caller gets the fixed code 4646, so the result is matched by that
            // code rather than by one the caller picks.
            startForResult(parent, WALL_SELECTION_REQUEST_CODE, RegionSelection.WALL, null, userRegion,
                L10n.localize("live_region_selection"))
        }

        /** The wall region choice under the caller's own request code (BroadcastNavigator, one per place). */
        @JvmStatic
        fun startWallSelection(parent: Activity, requestCode: Int, userRegion: String?) {
            startForResult(parent, requestCode, RegionSelection.WALL, null, userRegion,
                L10n.localize("live_region_selection"))
        }

        /**
         * The request code goes both to startActivityForResult and into the extras, because the
         * started activity cannot otherwise learn it. Null region strings or caption are stored as
         * null extras.
         */
        private fun createIntent(
            context: Context,
            requestCode: Int,
            selection: RegionSelection,
            selectedRegion: String?,
            userRegion: String?,
            caption: String?
        ): Intent = Intent(context, RegionActivity::class.java)
            .putExtra(EXTRA_SELECTED_REGION, selectedRegion)
            .putExtra(EXTRA_USER_REGION, userRegion)
            .putExtra(EXTRA_SELECTION, selection)
            .putExtra(EXTRA_CAPTION, caption)
            .putExtra(EXTRA_REQUEST_CODE, requestCode)
    }

    private lateinit var binding: ActivityRegionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            // A missing or null caption extra falls back to the region-selection text.
            it.title = intent.getStringExtra(EXTRA_CAPTION) ?: L10n.localize("region_selection")
            it.setDisplayHomeAsUpEnabled(true)
        }
        // On recreation the fragment manager restores the tagged fragment; replacing it again
        // would drop its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, MaterialRegionFragment(), MaterialRegionFragment.TAG)
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up counts as a cancel, so the caller gets RESULT_CANCELED with no data, as the back
            // key gives by default.
            setResult(RESULT_CANCELED)
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
