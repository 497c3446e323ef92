/*
 * Builds the About settings screen from an XML preference resource and opens external links when
 * its entries are tapped. Link targets and the emergency entry's visibility come from a JSON
 * config read once when the fragment is constructed, with a default AboutPreferenceConfig when the
 * lookup returns null. Taps are matched by key against string resources, recorded as statistics,
 * and then passed to the superclass.
 */
package drug.vokrug.activity.settings

import android.os.Bundle
import androidx.preference.Preference
import com.lannetia.auth.data.AboutPreferenceConfig
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.config.Config
import drug.vokrug.dagger.Components
import drug.vokrug.link.openExternalLink
import drug.vokrug.stats.UnifyStatistics

class AboutPreferenceFragment : PreferencesFragment() {

    private val config = Components.getConfigUseCases()
        .getJson(Config.ABOUT_PREFERENCE, AboutPreferenceConfig::class.java) ?: AboutPreferenceConfig()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        UnifyStatistics.clientScreenPreferences("about")

        addPreferencesFromResource(R.xml.about_preferences)

        // The !! asserts that the XML resource defines a preference under this key; if it is
        // missing, screen creation throws here.
        val emergencyPreference = findPreference<Preference>(requireContext().resources.getString(R.string.emergency_link))!!
        emergencyPreference.isVisible = config.emergencyUrlEnabled

        val versionPreference = findPreference<Preference>(requireContext().resources.getString(R.string.version))!!

        versionPreference.title = L10n.localize("app_version", "5.6.2", 2207)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        // Without an attached activity no link can be opened, so only the superclass sees the
        // click.
        if (activity == null) {
            return super.onPreferenceTreeClick(preference)
        }
        val key = preference?.key
        when {
            key == getString(R.string.personal_data_pp_title) -> {
                UnifyStatistics.clientTapPreference("about_pp")
                openExternalLink(requireActivity(), config.ppLink)
            }
            key == getString(R.string.auth_agreement) -> {
                UnifyStatistics.clientTapPreference("about_ua")
                openExternalLink(requireActivity(), config.uaLink)
            }
            key == getString(R.string.emergency_link) -> {
                UnifyStatistics.clientTapPreference("about_emergency")
                openExternalLink(requireActivity(), config.emergencyLink)
            }
            key == getString(R.string.version) -> {
                UnifyStatistics.clientTapPreference("about_version")
            }
        }

        return super.onPreferenceTreeClick(preference)
    }
}
