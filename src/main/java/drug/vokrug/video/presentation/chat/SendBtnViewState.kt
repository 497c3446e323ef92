/*
 * Holds the send button's enabled flag, tint colour resource and visibility, which default to
 * disabled, quaternary tint and visible.
 */
package drug.vokrug.video.presentation.chat

import android.view.View
import androidx.annotation.ColorRes
import drug.vokrug.uikit.R

data class SendBtnViewState(
    val isEnabled: Boolean = false,
    @ColorRes val tintRes: Int = R.color.labels_quaternary,
    val visibility: Int = View.VISIBLE,
)
