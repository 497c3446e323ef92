/*
 * Carries the data a login hands back: the user, balance, counters, timestamps and extra values.
 * orderedUserCapabilities, authRelatedData and superSecretHash may be null. Since authRelatedData
 * is typed Any?, readers must cast it. withdrawalData pairs a nullable string with a Long.
 */
package drug.vokrug.auth.domain

import drug.vokrug.billing.Balance
import drug.vokrug.user.ExtendedUser

data class LoginInfo(
    val userData: ExtendedUser,
    val balance: Balance,
    val meetingsCount: Long,
    val visitorsCount: Long,
    val unreadNotificationCount: Long,
    val loginCount: Long,
    val registrationDate: Long,
    val vipEndDate: Long,
    val serverTime: Long,
    val orderedUserCapabilities: Array<Boolean>?,
    val authRelatedData: Any?,

    val country: String,
    val superSecretHash: String?,
    val abTests: Set<AbTest.Active>,
    val withdrawalData: Pair<String?, Long>
)
