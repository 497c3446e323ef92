/*
 * Binds a chat message item to its row: on bind it wires click and long-click listeners, and on
 * recycle it clears them. It subscribes to the presenter's status and selection-state streams on
 * the IO scheduler and applies their values on the UI scheduler. It also shows or hides a
 * read-info panel. A tap on a non-selectable sent or read message expands that panel, and a posted
 * Runnable collapses it later; other taps go to selection or message handling. The expanded
 * message is kept in extendedMessage and cleared whenever the holder shows a different message,
 * and every subscription is added to compositeDisposable.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.MessageStatus
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.AvatarVisibility
import drug.vokrug.messaging.chat.presentation.viewmodel.ChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.MessageChatItem
import drug.vokrug.subscribeDefault
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.widget.image.AvatarSize
import drug.vokrug.uikit.widget.image.showUserAvatar
import drug.vokrug.uikit.widget.shape.AvatarsRowLayout
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.UserVipLevel
import io.reactivex.Flowable

abstract class MessageViewHolder<M : IMessage>(root: View, presenter: IContract.IChatPresenter) : ChatItemHolder<MessageChatItem>(root, presenter), View.OnClickListener, View.OnLongClickListener {

    /**
     * Passed to View.postDelayed, so it is in milliseconds: the tapped info panel collapses six
     * seconds after it opens.
     */
    private val hideInfoDelay: Long = 6000
    /**
     * Message whose read info was opened by a tap. It is compared by identity with the current
     * message, so an expansion does not carry over to another message.
     */
    private var extendedMessage: IMessage? = null
    private var alwaysExpanded: Boolean = false
    private val avatarView: ImageView? = root.findViewById(R.id.avatar)
    private val spacing: View? = root.findViewById(R.id.spacing)
    var showBadge: Boolean = true
    /**
     * Latest value from the status stream, starting as Sent until the first emission. Both onClick
     * and updateReadState branch on it.
     */
    var messageStatus: MessageStatus = MessageStatus.Sent
    /**
     * Collapse task posted most recently. It is removed before a new expansion so an older timer
     * cannot close the new panel early.
     */
    private var hideAction: Runnable? = null

    private val readInfo = ReadInfoViewHolder(root.findViewById(R.id.read_mark))
    private val selectionCheckbox: CheckBox? = root.findViewById(R.id.selection_checkbox)
    private val time: View? = root.findViewById(R.id.time)

    /**
     * The cast is unchecked, so the bound item is assumed to carry an M. The value is null while
     * no item is bound.
     */
    @Suppress("UNCHECKED_CAST")
    val message: M?
        get() = item?.message as M?

    private fun applyAvatarVisibility(avatarVisibility: AvatarVisibility) {
        // Layouts without an avatar view skip all avatar handling.
        val avatarView = avatarView ?: return
        when (avatarVisibility) {
            AvatarVisibility.VISIBLE -> {
                avatarView.visibility = View.VISIBLE
                // Visibility is set before this check, so a missing message leaves the view
                // visible but loads no image.
                val message = message ?: return
                // The avatar loads asynchronously. The last argument is true only when the sender
                // has no VIP level.
                compositeDisposable.add(
                        presenter
                                .getUser(message.senderId)
                                .subscribeWithLogError { user ->
                                    avatarView.showUserAvatar(user, ShapeProvider.CIRCLE, AvatarSize.Small, user.vipLevel == UserVipLevel.NONE)
                                }
                )
            }
            AvatarVisibility.GONE -> {
                avatarView.visibility = View.GONE
            }
            AvatarVisibility.INVISIBLE -> {
                avatarView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Subclasses return false to keep the avatar while selection mode is shown.
     */
    open fun handleAvatarVisibilityDuringSelection(): Boolean = true

    private fun handleMessageSelection(avatarVisibility: AvatarVisibility) {
        val message = message ?: return
        // distinctUntilChanged drops repeated (visible, selected) pairs, so the checkbox and
        // avatar are updated only when the state changes.
        compositeDisposable.add(
                IOScheduler.subscribeOnIO(
                        presenter
                                .getMessageSelectionStateFlow(message)
                                .distinctUntilChanged()
                )
                        .observeOn(UIScheduler)
                        .subscribeDefault { (selectionVisible, selected) ->
                            selectionCheckbox?.isVisible = selectionVisible
                            // A message counts as checked only while selection is visible. For
                            // example, the pair (false, true) leaves both the checkbox and the
                            // root unselected.
                            selectionCheckbox?.isChecked = selectionVisible && selected
                            root.isSelected = selectionVisible && selected
                            // In selection mode the avatar is forced GONE. Otherwise the item's
                            // own visibility is restored.
                            applyAvatarVisibility(
                                    if (selectionVisible && handleAvatarVisibilityDuringSelection()) AvatarVisibility.GONE else avatarVisibility
                            )
                        }
        )
    }

    private fun hideInfoForItem(item: ChatItem?) {
        if (item !is MessageChatItem) return

        // Clearing this hides the panel unless alwaysExpanded is set or the status is Error.
        extendedMessage = null

        updateReadState()
    }

    private fun showInfoForItem(item: ChatItem?, v: View): Boolean {
        if (item !is MessageChatItem) return false

        // Returns false when this message is already expanded, and toggleInfoHiddenState then
        // collapses it; this is what makes a tap a toggle.
        if (extendedMessage === item.message) return false

        extendedMessage = item.message

        v.removeCallbacks(hideAction)

        updateReadState()

        return true
    }

    private fun toggleInfoHiddenState(v: View) {
        // Incoming messages never toggle the panel.
        if (message?.let { presenter.isIncomeMessage(it) } == true) return
        val item = this.item

        // A null item passes this check, but both showInfoForItem and hideInfoForItem then do
        // nothing.
        if (item != null && !item.expandable) return

        if (showInfoForItem(this.item, v)) {
            val shownItem = this.item
            // hides the info later unless the holder has been bound to another item meanwhile
            val action = Runnable {
                // The holder may have been rebound during the delay; comparing by identity keeps a
                // new item's panel from being collapsed.
                if (shownItem === this.item) {
                    hideInfoForItem(this.item)
                }
            }
            hideAction = action

            v.postDelayed(hideAction, hideInfoDelay)
        } else {
            hideInfoForItem(this.item)
        }
    }

    private fun updateReadState() {
        // A stale expansion from a previous message is dropped before visibility is decided.
        if (extendedMessage !== message) {
            extendedMessage = null
        }
        val isFailedMessage = messageStatus is MessageStatus.Error
        // For example, with status Error and no tap, show is true, so failed messages always show
        // their info.
        val show = alwaysExpanded || isFailedMessage || extendedMessage != null
        readInfo.setVisibility(show)
    }


    /**
     * Reads the selection state once through firstElement, then routes the tap on the UI
     * scheduler.
     */
    override fun onClick(v: View) {
        val message = message ?: return
        compositeDisposable.add(
                IOScheduler.subscribeOnIO(
                        presenter
                                .getMessageSelectionStateFlow(message)
                                .firstElement()
                )
                        .observeOn(UIScheduler)
                        .subscribeDefault { (selectionVisible, selected) ->
                            if (!isSelectable()) {
                                // Only non-selectable Read or Sent messages toggle the panel, and
                                // onViewClicked's result is ignored. Sending and Error fall
                                // through to the final else branch.
                                val status = messageStatus
                                if (status is MessageStatus.Read || status is MessageStatus.Sent) {
                                    toggleInfoHiddenState(v)
                                    onViewClicked(v)
                                    return@subscribeDefault
                                }
                            }
                            // If onViewClicked returns true it consumes the tap. Otherwise the
                            // presenter receives it, using the message as it is when the callback
                            // runs.
                            if (!selectionVisible && isSelectable()) {
                                if (onViewClicked(v)) return@subscribeDefault
                                presenter.onMessageClick(this.message ?: return@subscribeDefault)
                            } else if (selectionVisible && isSelectable()) {
                                // In selection mode a tap flips the message's selected flag.
                                presenter.setMessageSelected(this.message ?: return@subscribeDefault, !selected)
                            } else {
                                onViewClicked(v)
                            }
                        }
        )
    }

    open fun onViewClicked(v: View): Boolean = false

    open fun isSelectable(): Boolean = true

    /**
     * A long press starts selection by marking the message selected. It returns false, so the
     * press is not consumed, when the holder is not selectable or has no message.
     */
    override fun onLongClick(v: View?): Boolean {
        if (!isSelectable()) return false
        presenter.setMessageSelected(message ?: return false, true)
        return true
    }

    /**
     * Only the click and long-click listeners set in onBind are cleared; the avatar never gets a
     * long-click listener.
     */
    override fun onRecycled() {
        time?.setOnClickListener(null)
        time?.setOnLongClickListener(null)
        root.setOnClickListener(null)
        root.setOnLongClickListener(null)
        avatarView?.setOnClickListener(null)
    }

    override fun onBind(item: MessageChatItem) {
        root.setOnClickListener(this)
        root.setOnLongClickListener(this)
        time?.setOnClickListener(this)
        time?.setOnLongClickListener(this)
        avatarView?.setOnClickListener {
            message?.let { presenter.showUser(it.senderId) }
        }

        // This check uses equals, whereas updateReadState compares by identity.
        if (extendedMessage != item.message) {
            extendedMessage = null
        }
        alwaysExpanded = item.alwaysExpanded

        // Without a message an empty Flowable is subscribed, so no status update arrives.
        val messageStatus: Flowable<MessageStatus> = message?.let(presenter::getMessageStatus) ?: Flowable.empty()
        compositeDisposable.add(
                IOScheduler.subscribeOnIO(messageStatus)
                        .observeOn(UIScheduler)
                        .subscribeDefault { status ->
                            this.messageStatus = status
                            readInfo.applyMessageStatus(status)
                            updateReadState()
                        }
        )
        // The avatar is applied now. For selectable holders, each selection emission applies it
        // again.
        applyAvatarVisibility(item.avatarVisibility)
        spacing?.isVisible = item.addTopSpacing
        updateReadState()
        // Non-selectable holders get neither the selection subscription nor the ripple background.
        if (!isSelectable()) return
        handleMessageSelection(item.avatarVisibility)
        root.setBackgroundResource(R.drawable.ripple_green_bg)
    }

    /**
     * Declared inner so it can reach the outer presenter.
     */
    inner class ReadInfoViewHolder(val root: View) {

        /**
         * The icon starts hidden and appears only for Error statuses.
         */
        private val sendStatusIcon: ImageView? = root.findViewById<ImageView>(R.id.send_status_icon)?.apply { visibility = View.GONE }
        private val avatarsRow: AvatarsRowLayout? = root.findViewById(R.id.photos)

        private fun setAvatars(messageStatus: MessageStatus) {
            // The row is hidden for Error and Sending. Sent shows the row with an empty list, and
            // only Read supplies participants.
            avatarsRow?.isVisible = messageStatus !is MessageStatus.Error && messageStatus !is MessageStatus.Sending
            val participants = (messageStatus as? MessageStatus.Read)?.participants ?: emptyList()
            avatarsRow?.showUsers(participants.map { participant -> participant.userId })
        }

        private fun setMessageStatusIcon(messageStatus: MessageStatus) {
            val icon = sendStatusIcon ?: return
            icon.isVisible = messageStatus is MessageStatus.Error
            if (messageStatus is MessageStatus.Error) {
                icon.setImageResource(R.drawable.ic_alert_circle)
            }
        }

        private fun setMessageStatusText(messageStatus: MessageStatus) {
            // The text view is looked up on every status update rather than cached.
            root.findViewById<TextView>(R.id.send_status_text)?.let { sendStatusText ->
                sendStatusText.visibility = View.VISIBLE
                // The when covers every status case, so adding a new MessageStatus subtype
                // requires a new key here.
                val textKey: String = when (messageStatus) {
                    MessageStatus.Sent -> "chat_message_status_sent"
                    is MessageStatus.Read -> "chat_message_status_read"
                    is MessageStatus.Sending -> "chat_message_status_sending"
                    is MessageStatus.Error -> "message_was_not_sent"
                }
                sendStatusText.text = L10n.localize(textKey)
            }
        }

        fun applyMessageStatus(messageStatus: MessageStatus) {
            setMessageStatusIcon(messageStatus)
            setAvatars(messageStatus)
            setMessageStatusText(messageStatus)
        }

        fun setVisibility(showExtendedInfo: Boolean) {
            // Use cases are handed to the avatars row on every visibility change, before the panel
            // is shown or hidden.
            avatarsRow?.setUserUseCases(presenter.userUseCases)
            root.isVisible = showExtendedInfo
        }
    }
}
