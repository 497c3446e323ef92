/*
 * Screen where the user sends feedback as a chat message addressed to the system user. onCreate
 * injects dependencies, then routes the message panel's send-button events to sendMessage.
 * setDescription fills the localized text and records the system user id that those sends target.
 * If the user UI component is absent, the activity returns to the launcher before inflating any
 * layout.
 */
package drug.vokrug.activity

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.dagger.Components
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.uikit.dialog.ConfirmDialog
import drug.vokrug.uikit.l10n.LocalizedTextView
import drug.vokrug.uikit.widget.keyboard.MessagePanel

class Feedback : UpdateableActivity() {
    var feedbackDescription: LocalizedTextView? = null
    private var sysUID: Long = 0
    var messagePanel: MessagePanel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = Components.getUserUiComponent()
        // Without a user component the activity cannot be injected, so it still calls super
        // (Android requires it) with no saved state and leaves.
        if (component == null) {
            super.onCreate(null)
            returnToLauncher()
            return
        }
        component.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.feedback_layout)

        feedbackDescription = findViewById(R.id.feedback_description)

        messagePanel = findViewById(drug.vokrug.mvp.R.id.message_panel)
        // sysUID is read when each event fires, not at subscription, so sends use the id set by
        // setDescription below; before that it is 0.
        messagePanel?.eventFlow
                ?.filter { it.first == MessagePanel.MessagePanelEvent.SEND_BUTTON_CLICK }
                ?.subscribe({ sendMessage(it.second, sysUID) }, { it.handleThrowable() })
                ?.storeToComposite(onCreateSubscriptions)
        setDescription()
    }

    override fun onPause() {
        super.onPause()
        messagePanel?.dismissCurrentOverlay()
    }

    private fun setDescription() {
        val component = Components.getUserStorageComponent()
        if (component != null) {
            sysUID = component.systemUserId
            val user = component.getUser(sysUID)
            val realAppName = getString(R.string.real_app_name)
            val userNick = user.nick
            val s = L10n.localize("feedback_description", realAppName, userNick)
            feedbackDescription!!.setText(s)
        }
    }

    private fun sendMessage(message: String, systemUserId: Long) {
        val component = Components.getConversationUseCases()
        if (component != null) {
            component.sendTextMessage(ChatPeer(ChatPeer.Type.USER, systemUserId), message, "Feedback", false)
            // Closing the confirmation dialog finishes the activity.
            ConfirmDialog()
                    .setCaption(L10n.localizeHtml("thank_for_feedback"))
                    .setNegativeVisible(false)
                    .setPositiveText(L10n.localize("ok"))
                    .setDismissAction { finish() }
                    .show(this)
        } else {
            // Without conversation use cases the message is dropped and the screen simply closes.
            finish()
        }
    }
}
