/*
 * Value of one profile Field; type is VALUE unless the caller passes another.
 */
package drug.vokrug.profile

import drug.vokrug.account.domain.Field

data class UserProfileInfo(
    val field: Field,
    val value: String,
    val type: UserProfileInfoType = UserProfileInfoType.VALUE
)
