/*
 * Gives Java a static call that clears a ComposeView's content, ignoring null.
 */
package drug.vokrug.uikit.compose.utils

import androidx.compose.ui.platform.ComposeView

object ComposeJavaInterop {
    @JvmStatic
    fun dropComposeViewContent(view: ComposeView?): Unit? = view.let {
        it?.setContent {}
    }
}
