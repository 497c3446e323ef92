/*
 * Message-cost button state that is hidden (GONE) by default, with its drawable rotated 180
 * degrees and a chevron animation duration of 150.
 */
package drug.vokrug.video.presentation.chat

import android.view.View
import drug.vokrug.uikit.R

data class MessageCostBtnViewState(
	val backgroundRes: Int = R.drawable.bg_diamond_chip,
	val visibility: Int = View.GONE,
	val actionBtnDrawableRotation: Float = 180f,
	val chevronAnimationDuration: Long = 150L,
)
