/*
 * Switch view state; defaults to the gray switch drawable and View.VISIBLE.
 */
package drug.vokrug.video.presentation.chat

import android.view.View
import drug.vokrug.uikit.R

data class TtsSwitchViewState(
    val iconRef: Int = R.drawable.ic_tts_switch_gray,
    val visibility: Int = View.VISIBLE
)
