package drug.vokrug.messaging.chat.presentation

import drug.vokrug.uikit.widget.keyboard.KeyboardHeightProvider
import subject.EmitterSubject
import emitter.Emitter

/**
 * Height above zero emits true; the cast requires an EmitterSubject.
 */
class ChatKeyboardShownListener(private val emitter: Emitter) : KeyboardHeightProvider.KeyboardListener {
    override fun onHeightChanged(height: Int) {
        (emitter as EmitterSubject).onNext(height > 0)
    }
}
