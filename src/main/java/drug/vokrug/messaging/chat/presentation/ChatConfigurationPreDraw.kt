/*
 * Runnable that passes the stored configuration's orientation to the fragment's message panel, if
 * any, then has the fragment's presenter, if any, set up the chat background on the target view.
 */
package drug.vokrug.messaging.chat.presentation

import android.content.res.Configuration
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class ChatConfigurationPreDraw(private val targetView: View, private val fragment:ChatFragment, private val newConfig: Configuration) : Runnable {
    override fun run() {
        fragment.messagePanel?.swapActionsList(newConfig.orientation)
        val presenter = fragment.presenter ?: return
        // The cast throws unless the target view is an AppCompatImageView, and requireContext
        // throws if the fragment has no context.
        presenter.initChatBackground(targetView as AppCompatImageView, fragment.requireContext())
    }
}
