/*
 * Holds a floating action button's visibility, visible by default.
 */
package drug.vokrug.video.presentation

import android.view.View

data class FloatingActionButtonViewState(
    val visibility: Int = View.VISIBLE
)
