/*
 * Holds the two MVI actions of the about-myself screen: loading a user's info by id and adding one
 * info entry.
 */
package drug.vokrug.profile.presentation.aboutmyself

import drug.vokrug.clean.base.presentation.mvi.MviAction
import drug.vokrug.profile.UserProfileInfo

sealed class AboutMyselfAction : MviAction {
    data class LoadInfoAction(val userId: Long) : AboutMyselfAction()

    data class AddInfoAction(val newInfo: UserProfileInfo) : AboutMyselfAction()
}
