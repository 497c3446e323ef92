/*
 * Holds the data a user info strip needs: user, optional styled nick, gift text and two display
 * flags.
 */
package drug.vokrug.uikit.compose.text

import android.text.SpannableString

import drug.vokrug.user.User

data class UserInfoStripWidgetUiState(
    val user: User,
    val nick: SpannableString?,
    val sentGiftText: String,
    val isFromProfile: Boolean,
    val isVipGift: Boolean
)
