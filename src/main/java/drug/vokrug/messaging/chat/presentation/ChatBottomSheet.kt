/*
 * Bottom-sheet menu of actions for one chat: close, pin or unpin, complain and close, or leave.
 * The constructor builds one item per allowed action and a single callback that switches on the
 * item id. The platform calls inflateContent, which stores the inflater and inflates the
 * container; initContent then uses that inflater to add one button per item. A tap runs the
 * callback, records a statistics action under the given prefix, and dismisses the sheet. Close,
 * complain and leave may finish the host activity, but only when finishing is enabled.
 */
package drug.vokrug.messaging.chat.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity

import drug.vokrug.L10n
import drug.vokrug.config.Config
import drug.vokrug.crash.CrashCollector
import drug.vokrug.handleThrowable
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.ChatAction
import drug.vokrug.messaging.chat.domain.IConversationUseCases
import drug.vokrug.messaging.chat.domain.peer
import drug.vokrug.stats.Statistics
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.bottomsheet.BottomSheet
import drug.vokrug.uikit.dialog.ConfirmDialog
import drug.vokrug.uikit.dialog.ListDialog
import drug.vokrug.user.IUserUseCases

import io.reactivex.functions.Consumer

/**
 * Only create can call the private constructor; allowedActions decides which items appear.
 */
class ChatBottomSheet private constructor(ctx: FragmentActivity,
                                          chat: Chat,
                                          statPrefix: String,
                                          private val hasFinishAction: Boolean,
                                          private val userUseCases: IUserUseCases,
                                          private val conversationUseCases: IConversationUseCases,
                                          allowedActions: Set<ChatAction>) : BottomSheet(ctx) {

    companion object {

        @JvmStatic
        fun create(ctx: FragmentActivity, chat: Chat, statPrefix: String, hasFinishAction: Boolean, userUseCases: IUserUseCases, conversationUseCases: IConversationUseCases, availableActions: Set<ChatAction>): ChatBottomSheet {
            return ChatBottomSheet(ctx, chat, statPrefix, hasFinishAction, userUseCases, conversationUseCases, availableActions)
        }
    }

    /**
     * Set in inflateContent and read in initContent, so inflateContent must run first or no
     * buttons are added.
     */
    private var inflater: LayoutInflater? = null
    /**
     * Items in display order: close, pin, complaint, leave, whatever the order of allowedActions.
     */
    private val items = ArrayList<ListDialog.DialogItem>()

    private val closeItem: ListDialog.DialogItem
    private val complaintItem: ListDialog.DialogItem
    private val leaveItem: ListDialog.DialogItem
    private val pinItem: ListDialog.DialogItem

    /**
     * Shared click handler for every button, keyed on DialogItem.id.
     */
    private val callback: Consumer<ListDialog.DialogItem>

    init {
        // Ids 0 to 3 must match the branches in callback; a duplicate id would run the wrong
        // action.
        closeItem = ListDialog.DialogItem(0,
                L10n.localize(if (chat.dialog) "chat_bottom_sheet_close" else "menu_chat_close"),
                AppCompatResources.getDrawable(ctx, R.drawable.ic_close_dark))
        complaintItem = ListDialog.DialogItem(1, L10n.localize("chat_bottom_sheet_complaint_and_close"),
                AppCompatResources.getDrawable(ctx, R.drawable.ic_complaint))
        leaveItem = ListDialog.DialogItem(2, L10n.localize("menu_chat_leave"),
                AppCompatResources.getDrawable(ctx, R.drawable.ic_exit))
        // The label and icon show the opposite of the current state, for example "action_unpin"
        // when the chat is already pinned.
        pinItem = ListDialog.DialogItem(3,
                L10n.localize(if (isPinned(chat)) "action_unpin" else "action_pin"),
                AppCompatResources.getDrawable(ctx, if (isPinned(chat)) R.drawable.ic_unpin else R.drawable.ic_pin))

        if(allowedActions.contains(ChatAction.CLOSING)) {
            items.add(closeItem)
        }
        if(allowedActions.contains(ChatAction.PIN)) {
            items.add(pinItem)
        }
        if(allowedActions.contains(ChatAction.COMPLAINT)) {
            items.add(complaintItem)
        }
        if(allowedActions.contains(ChatAction.LEAVE)) {
            items.add(leaveItem)
        }

        // Any id outside 0 to 3 matches no branch but still records the trailing action.
        callback = Consumer { item ->
            when (item.id) {
                0 -> {
                    closeChat(chat)
                    Statistics.trackAction("user.action", statPrefix + if (chat.dialog) ".close_dialog" else ".close_chat")
                }
                1 -> {
                    deleteAndBlock(chat)
                    Statistics.trackAction("user.action", statPrefix + ".complaint_dialog")
                }
                2 -> {
                    leaveChat(chat)
                    Statistics.trackAction("user.action", statPrefix + ".leave_chat")
                }
                3 -> {
                    pinChat(chat)
                    Statistics.trackAction("user.action", statPrefix + if (isPinned(chat)) ".pin_chat" else ".unpin_chat")
                }
            }
            Statistics.trackAction("user.action", statPrefix + ".block")
        }
    }

    override fun inflateContent(inflater: LayoutInflater, parent: ViewGroup): View {
        this.inflater = inflater
        // The layout is attached to parent (attachToRoot true), so the content is looked up there
        // by R.id.root.
        inflater.inflate(R.layout.bs_complaint_actions, parent, true)
        return parent.findViewById(R.id.root)
    }

    override fun initContent(content: View) {
        for (item in items) {
            // Each button is inflated unattached and added by hand; anything that is not a
            // TextView is skipped.
            val btn = inflater?.inflate(R.layout.list_item_bottomsheet_action, content as ViewGroup, false) as? TextView
            btn?.let {
                (content as ViewGroup).addView(it)
                it.text = item.mainText

                item.image?.let {
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so the
                    // intrinsic size is set first.
                    it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                }
                it.setCompoundDrawables(item.image, null, null, null)
                it.setOnClickListener(View.OnClickListener {
                    callback.accept(item)
                    // The sheet is dismissed after the action runs, including when leaveChat has
                    // just shown its confirm dialog.
                    dismiss()
                })
            }
        }
    }

    private fun closeChat(chat: Chat) {
        // false here is the non-block close; deleteAndBlock passes true.
        conversationUseCases.closeChat(chat.peer(), false)
        finishContext()
    }

    private fun leaveChat(chat: Chat) {
        // Nothing is left until the user confirms, so cancelling keeps both the chat and the
        // activity.
        val dialog = ConfirmDialog()
                .setText(L10n.localize("chat_leave_confirm_text"))
                .setPositiveText(L10n.localize("yes"))
                .setPositiveAction {
                    conversationUseCases.leaveChat(chat.peer())
                    finishContext()
                }
        dialog.show(context as FragmentActivity)
    }

    private fun deleteAndBlock(chat: Chat) {
        // With no peer, nothing happens: no close, no finish and no complaint.
        chat.peer()?.let {
            conversationUseCases.closeChat(it, true)
            finishContext()
            // The complaint is sent only when this config flag is on; otherwise the chat is just
            // closed with blocking.
            if (Config.REMOVE_CONVERSATION_AUTO_COMPLAINT.getBoolean()) {
                conversationUseCases.complaintChat(it)
                Toast.makeText(context, L10n.localize("photos_complaint_sent"), Toast.LENGTH_SHORT)
                        .show()
            }
        }
    }

    private fun pinChat(chat: Chat) {
        // !isPinned gives the state being switched to. Dialogs report "friend" or "stranger" after
        // an async friend lookup, and group chats report "group" at once.
        if (chat.dialog) {
            val participant = conversationUseCases.opponent(chat)
            // A missing opponent falls back to user id -1 for the friend check.
            userUseCases.isFriendSingle(participant?.userId ?: -1L)
                    .subscribe({
                        UnifyStatistics.clientTapPinChat(!isPinned(chat), if (it) "friend" else "stranger")
                    }, {
                        handleThrowable(it)
                    }).storeToComposite(this@ChatBottomSheet.startDisposables)
        } else {
            UnifyStatistics.clientTapPinChat(!isPinned(chat), "group")
        }
        chat.peer()?.let {
            // Unpinning fires without waiting for a result. Pinning returns a Boolean, and false
            // means the pin limit was reached.
            if (isPinned(chat)) {
                conversationUseCases.unpinChat(it)
            } else {
                conversationUseCases.pinChat(it)
                        .subscribe({ pinned ->
                            if (!pinned) {
                                // The limit message is filled in with the CHAT_MAX_PINS config
                                // value.
                                ConfirmDialog.showTextWithOkButton(context as FragmentActivity,
                                        L10n.localize("ok"),
                                        L10n.localize("dialog_pin_limit_caption", Config.CHAT_MAX_PINS.getInt()))
                            }
                        }, {
                            CrashCollector.logException(it)
                        }).let {
                            startDisposables.add(it)
                        }
            }
        }
    }

    private fun finishContext() {
        if (hasFinishAction) {
            // Finishes only when the flag is set and the context is a FragmentActivity.
            if (context is FragmentActivity) {
                (context as FragmentActivity).finish()
            }
        }
    }

    /**
     * Passes the possibly null peer straight to the use case.
     */
    private fun isPinned(chat: Chat) = conversationUseCases.isChatPinned(chat.peer())
}
