/*
 * Holds the apply button's icon and visibility; by default the icon is grey and the button is
 * hidden.
 */
package drug.vokrug.video.presentation.chat

import android.view.View
import androidx.annotation.DrawableRes
import drug.vokrug.uikit.R

data class ApplyBtnViewState(
    @DrawableRes val iconRes: Int = R.drawable.ic_apply_btn_grey,
    val visibility: Int = View.GONE
)
