/*
 * Extracts a six-digit code from an SMS text and, on a match, records a statistic, stores the code
 * as the plain password of the last phone login, and shows a retention notification when no
 * activity is current.
 */
package drug.vokrug.sms.retriever.domain

import drug.vokrug.L10n
import drug.vokrug.annotations.ApplicationScope
import drug.vokrug.stats.Statistics
import drug.vokrug.system.auth.AuthCredentials
import drug.vokrug.system.auth.AuthStorage
import drug.vokrug.system.auth.PhoneAuthCredentials
import drug.vokrug.system.component.ActivityTracker
import drug.vokrug.system.component.notification.notifications.domain.NotificationsAppScopeUseCases
import java.util.regex.Pattern

@ApplicationScope
class SmsPassParseUseCase(
    private val authStorage: AuthStorage,
    private val activityTracker: ActivityTracker,
    private val notificationsManagerComponent: NotificationsAppScopeUseCases
) {

    fun parse(text: String): String {

        // The code must be exactly six digits bounded by a non-digit or the edge of the text:
        // "code 123456." yields 123456, while "1234567" matches nothing.
        val matcher = Pattern.compile("(\\D|^)(\\d{6})(\\D|$)").matcher(text)
        if (matcher.find()) {
            Statistics.trackAction("system.action", "parse sms")
            val retrievedPass = matcher.group(2)
            val authCredentials = authStorage.getLastAuth()
            // Other kinds of credentials are left untouched; the phone and region code are copied
            // from the last login.
            if (authCredentials is PhoneAuthCredentials) {
                authStorage.save(
                    AuthCredentials.createWithPlainPasswordPhone(
                        authCredentials.phone,
                        retrievedPass, authCredentials.regionCode))
            }
            if (activityTracker.getCurrentActivity() == null) {
                notificationsManagerComponent.showRetention(
                    L10n.localize("password_has_come_please_login"),
                    PASS_RETENTION)
            }
            return retrievedPass
        }
        // An empty result means no code was found, and callers skip it.
        return ""
    }

    companion object {
        private const val PASS_RETENTION = "sms.pass"
    }
}
