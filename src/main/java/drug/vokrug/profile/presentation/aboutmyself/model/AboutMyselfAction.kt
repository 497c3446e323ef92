/*
 * Sealed set of operations: load profile info for a user id, or add one new entry.
 */
package drug.vokrug.profile.presentation.aboutmyself.model

import drug.vokrug.profile.UserProfileInfo

sealed class AboutMyselfAction {
    data class LoadInfoAction(val userId: Long) : AboutMyselfAction()

    data class AddInfoAction(val newInfo: UserProfileInfo) : AboutMyselfAction()
}
