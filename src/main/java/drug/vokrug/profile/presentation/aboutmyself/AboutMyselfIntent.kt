/*
 * Holds the MVI intents the about-myself screen can send: an initial load for a user id and adding
 * an answer.
 */
package drug.vokrug.profile.presentation.aboutmyself

import drug.vokrug.clean.base.presentation.mvi.MviIntent
import drug.vokrug.profile.UserProfileInfo

sealed class AboutMyselfIntent : MviIntent {
    data class InitialIntent(val userId: Long) : AboutMyselfIntent()

    data class AddInfoIntent(val answer: UserProfileInfo) : AboutMyselfIntent()
}
