/*
 * Turns keyboard height reports into booleans on the emitter: true for a positive height, false
 * otherwise.
 */
package drug.vokrug.messaging.chat.presentation

import drug.vokrug.uikit.widget.keyboard.KeyboardHeightProvider
import io.reactivex.ObservableEmitter

class ChatKeyboardShownListener(private val emitter: ObservableEmitter<Boolean>) : KeyboardHeightProvider.KeyboardListener {
    override fun onHeightChanged(height: Int) {
        emitter.onNext(height > 0)
    }
}
