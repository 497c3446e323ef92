/*
 * JSON config for the stream competition: an on/off flag, whether the default rules are shown, and
 * a rules URL.
 */
package drug.vokrug.video.data

import android.webkit.URLUtil
import drug.vokrug.config.IJsonConfig

data class VideoStreamCompetitionConfig(
    val enabled: Boolean = true,
    val showDefaultStreamRules: Boolean = true,
    val competitionRulesUrl: String = String()
) : IJsonConfig {

    /**
     * The URL is checked only when the default rules are hidden, so in that case the empty default
     * URL fails validation.
     */
    override fun validate(): Boolean {
        if (showDefaultStreamRules) {
            return true
        }
        return URLUtil.isValidUrl(competitionRulesUrl)
    }
}
