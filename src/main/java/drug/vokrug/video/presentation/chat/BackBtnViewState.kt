package drug.vokrug.video.presentation.chat

import android.view.View

/**
 * Hidden by default.
 */
data class BackBtnViewState(
    val visibility: Int = View.GONE
)
