/*
 * Models the diamond-paid gift panel as either hidden or shown with the gift, its user and
 * optional animation.
 */
package drug.vokrug.video.presentation.paid

import android.text.SpannableString
import drug.vokrug.user.User
import java.io.File

sealed interface DiamondPaidViewState {

    object HiddenViewState: DiamondPaidViewState

   /**
    * Defaults describe a static gift: no animation file, empty cache key, not opened from a
    * profile.
    */
   data class ShownViewState(
        val giftId: Long,
        val user: User,
        val nick: SpannableString?,
        val isVipGift: Boolean,
        val sentGiftText: String,
        val showAnimatedGift: Boolean = false,
        val animation: File? = null,
        val animationCacheKey: String = "",
        val isFromProfile: Boolean = false
    ): DiamondPaidViewState
}
