/*
 * Lets the user send feedback as a text chat message to the system user. onCreate injects
 * dependencies and builds the view. It then wires the message panel so that only send-button
 * events pass, and fills the description, which also stores the system user ID used as the
 * recipient. Each send posts the panel's text to that ID and shows a thank-you dialog.
 */
package drug.vokrug.activity.feedback

import android.os.Bundle
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.messages.sending.ISendMessagesUseCases
import drug.vokrug.subscribeDefault
import drug.vokrug.system.component.UsersRepository
import drug.vokrug.uikit.dialog.ConfirmDialog
import drug.vokrug.uikit.l10n.LocalizedTextView
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import javax.inject.Inject

class FeedbackActivity : UpdateableActivity() {

    @Inject
    lateinit var usersRepository: UsersRepository
    @Inject
    lateinit var sendMessagesUseCases: ISendMessagesUseCases
    var feedbackDescription: LocalizedTextView? = null
    var messagePanel: MessagePanel? = null
    private var sysUID: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // The safe-call chain gives null only when there is no user component, so a non-null
        // result means injection has run.
        if (Components.getUserUiComponent()?.inject(this) != null) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.feedback_layout)
            feedbackDescription = findViewById(R.id.feedback_description)
            messagePanel = findViewById(R.id.message_panel)
            // Each send event carries the panel text as the second element. The subscription is
            // kept in onCreateSubscriptions and not disposed here.
            messagePanel?.eventFlow?.filter(::isSendButtonClick)?.subscribeOnIO()?.observeOn(UIScheduler.uiThread())?.subscribeDefault(::sendMessageFromPair)?.let(onCreateSubscriptions::add)
            setDescription()
        } else {
            // Without a user component the screen cannot work, so go back to the launcher
            try {
                // Android requires super.onCreate before the activity can navigate away; null
                // drops the saved state.
                super.onCreate(null)
                returnToLauncher()
            } catch (e: Throwable) {
                // A failure while leaving is logged and not rethrown.
                CrashCollector.logException(e)
            }
        }
    }

    private fun sendMessageFromPair(pair: Pair<MessagePanel.MessagePanelEvent, String>) {
        // sysUID stays 0 until setDescription has run in onCreate.
        sendMessage(pair.second, sysUID)
    }

    private fun sendMessage(message: String, systemUserId: Long) {
        val chatPeer = ChatPeer(ChatPeer.Type.USER, systemUserId)
        sendMessagesUseCases.sendNewTextMessage(chatPeer, message, false)
        // The dialog appears right after the send call; the call's result is not checked.
        ConfirmDialog.showTextWithFinishButton(this, L10n.localize("ok"), L10n.localizeHtml("thank_for_feedback"))
    }

    override fun onPause() {
        super.onPause()
        messagePanel?.dismissCurrentOverlay()
    }

    /**
     * Enum constants are singletons, so an identity check is enough.
     */
    private fun isSendButtonClick(pair: Pair<MessagePanel.MessagePanelEvent, String>): Boolean = pair.first === MessagePanel.MessagePanelEvent.SEND_BUTTON_CLICK

    private fun setDescription() {
        sysUID = usersRepository.getSystemUserId()
        val user = usersRepository.getUser(sysUID)
        val appName = getString(R.string.real_app_name)
        val nick = user.nick
        // Throws if the layout has no feedback_description view.
        feedbackDescription!!.text = L10n.localize("feedback_description", appName, nick)
    }
}
