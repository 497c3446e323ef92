/*
 * Logs a statistics tap, then opens an external page with SMS and Google payment instructions. The
 * page URL comes from config, with query parameters for the user id and a support hash token
 * added.
 */
package drug.vokrug.billing.navigator

import android.app.Activity
import android.net.Uri

import androidx.compose.runtime.internal.StabilityInferred

import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.Components
import drug.vokrug.link.openExternalLink
import drug.vokrug.messaging.chat.data.ISupportRepository
import drug.vokrug.stats.UnifyStatistics

@StabilityInferred(parameters = 0)
class SmsGoogleBillingNavigator(
    private val configUseCases: IConfigUseCases,
    private val supportRepository: ISupportRepository
) {
    companion object {
        private const val UID = "uid"
        private const val ACCOUNT_ID = "account_id"
        private const val TOKEN = "k"
    }

    fun showInstruction(activity: Activity) {
        UnifyStatistics.clientTapSmsGoogleInstruction()
        val url = configUseCases.getString(Config.SMS_GOOGLE_INSTRUCTION_URL)
        // With no current user, or a user without an id, the literal text "null" is sent as the
        // id.
        val entity = Components.getCurrentUser()?.getId()?.toString() ?: "null"
        val token = supportRepository.hashSecret

        // The same id is sent under both the uid and account_id keys. appendQueryParameter
        // URL-encodes each value.
        val fullUrl = Uri.parse(url).buildUpon()
            .appendQueryParameter(UID, entity)
            .appendQueryParameter(ACCOUNT_ID, entity)
            .appendQueryParameter(TOKEN, token)
            .build()
            .toString()

        openExternalLink(activity, fullUrl)
    }
}
