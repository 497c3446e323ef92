/*
 * Builds the audio-recording keyboard overlay for a chat. The handler copies six audio settings
 * from its config into an AudioMessageConfigParams. It passes them to the overlay fragment factory
 * along with the panel, the callback and itself, then returns the shown overlay.
 */
package drug.vokrug.messaging.chat.presentation.keyboard

import drug.vokrug.messaging.chat.domain.config.AudioMessageConfig
import drug.vokrug.uikit.widget.keyboard.IKeyboardOverlay
import drug.vokrug.uikit.widget.keyboard.KeyboardActionHandlerBase
import drug.vokrug.uikit.widget.keyboard.KeyboardActionType
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import drug.vokrug.uikit.widget.keyboard.chat.AudioMessageConfigParams
import drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayChatAudioFragment

class KeyboardActionHandlerChatAudio(
    messagePanel: MessagePanel,
    private val config: AudioMessageConfig,
    private val callback: KeyboardOverlayChatAudioFragment.Callback
) : KeyboardActionHandlerBase(messagePanel) {

    override val type: KeyboardActionType get() = KeyboardActionType.CHAT_AUDIO

    /**
     * Evaluated anew each time an overlay is shown. The arguments are positional, so their order
     * must match the AudioMessageConfigParams constructor.
     */
    private fun parseConfigParams() = AudioMessageConfigParams(
        config.enabled,
        config.min,
        config.max,
        config.bitrate,
        config.samplerate,
        config.channels
    )

    override fun showKeyboardOverlay(): IKeyboardOverlay {
        val fragment = KeyboardOverlayChatAudioFragment.create(messagePanel, callback, parseConfigParams(), this)
        return fragment.show()
    }
}
