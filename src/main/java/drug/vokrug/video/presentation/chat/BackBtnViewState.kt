/*
 * Holds the back button's icon visibility, which is hidden unless set otherwise.
 */
package drug.vokrug.video.presentation.chat

import android.view.View

data class BackBtnViewState(
    val iconVisibility: Int = View.GONE
)
