/*
 * Keeps sending backspace key presses to the message input while the touch listener is not
 * stopped, and reposts itself on the panel input after each press.
 */
package drug.vokrug.uikit.widget.keyboard

import android.view.KeyEvent

class BackspaceDeletingRunnable(private val listener: MessagePanel.BackspaceTouchListener,
                                private val panel: MessagePanel) : Runnable {

    override fun run() {
        if (!listener.stopped) {
            val et = listener.messagePanel.input
            et?.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
            // Pre-increment: presses 1 to 5 repost after 100 ms, and from the sixth press on after
            // 40 ms.
            val delay = if (++listener.repeatCount < 6) 100L else 40L
            panel.input?.postDelayed(this, delay)
        }
    }
}
