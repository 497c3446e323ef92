/*
 * Runnable that, when the fragment has a presenter, has it set up the chat background on the
 * target view, which must be an AppCompatImageView.
 */
package drug.vokrug.messaging.chat.presentation

import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class ChatViewPreDraw (private val targetView: View, private val fragment:ChatFragment) : Runnable {

    override fun run() {
        val presenter = fragment.presenter ?: return
        presenter.initChatBackground(targetView as AppCompatImageView, fragment.requireContext())
    }
}
