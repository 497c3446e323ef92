/*
 * Implements mega chat use cases. The enabled flag comes from a JSON config stream and the
 * compact-view flag comes from preferences. The message, unread-count and state streams are empty
 * Flowables that complete without emitting.
 */
package drug.vokrug.messaging.mega

import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.messaging.IMegaChatUseCases
import drug.vokrug.messaging.MegaChatShortMessage
import drug.vokrug.messaging.MegaChatState
import drug.vokrug.messaging.R
import drug.vokrug.prefs.domain.IPrefsUseCases

import io.reactivex.Flowable

import javax.inject.Inject

class MegaChatUseCasesImpl @Inject constructor(
        private val prefsUseCases: IPrefsUseCases,
        private val configUseCases: IConfigUseCases
) : IMegaChatUseCases {
    override fun getEnabled(): Flowable<Boolean> {
        return configUseCases
                .getJsonFlow(Config.MEGACHAT, MegaChatConfig::class.java)
                .map { it.enabled }
    }

    override fun getCompactView(): Flowable<Boolean> {
        // The default is true, so the view counts as compact until a value is stored.
        return prefsUseCases.getFlow(R.string.megachat_compact, true)
    }

    override fun getLastMessageAndUnreadCount(): Flowable<Pair<MegaChatShortMessage, Int>> {
        return Flowable.empty()
    }

    override fun getNewMessageAndUnreadCount(): Flowable<Pair<MegaChatShortMessage, Int>> {
        return Flowable.empty()
    }

    override fun getMegaChatState(): Flowable<MegaChatState> {
        return Flowable.empty()
    }

    override fun setVisibleInChatsList(visible: Boolean) {
        // Uses the same preference key as getCompactView but stores the inverse. Hiding the chat
        // from the list (visible = false) writes true, so a later getCompactView read sees true.
        prefsUseCases.put(R.string.megachat_compact, !visible)
    }
}
