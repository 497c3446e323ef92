/*
 * Sealed set of requests: start from a user id, or submit one answer as profile info.
 */
package drug.vokrug.profile.presentation.aboutmyself.model

import drug.vokrug.profile.UserProfileInfo

sealed class AboutMyselfIntent {
    data class InitialIntent(val userId: Long) : AboutMyselfIntent()

    data class AddInfoIntent(val answer: UserProfileInfo) : AboutMyselfIntent()
}
