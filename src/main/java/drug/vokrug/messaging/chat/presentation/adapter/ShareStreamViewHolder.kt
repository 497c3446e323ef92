/*
 * Renders a chat message that shares a video stream inside a chat bubble, whose incoming or
 * outgoing drawable is chosen once at construction. Each bind sets the time and registers this
 * holder as click and long-click listener on the bubble, photo and text. It then subscribes, on
 * the UI scheduler, to the presenter's stream view state. That state sets the text and the photo,
 * shows or hides the open action, and replaces the two click lambdas that `onViewClicked`
 * dispatches to.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible

import drug.vokrug.UIScheduler
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.subscribeWithLogError
import drug.vokrug.messaging.ChatBubbleDrawable
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.VideoStreamMessage
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.MessageChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.ShareStreamViewState
import drug.vokrug.uikit.l10n.LocalizedTextView
import drug.vokrug.uikit.widget.image.AvatarSize
import drug.vokrug.uikit.widget.image.showUserAvatar
import drug.vokrug.uikit.widget.shape.ShapeProvider

class ShareStreamViewHolder(
    root: View,
    presenter: IContract.IChatPresenter,
    incoming: Boolean,
    private val dataTimeUseCases: IDateTimeUseCases
) : MessageViewHolder<VideoStreamMessage>(root, presenter) {

    private val textView: TextView = root.findViewById(R.id.text)
    private val openStreamButton: LocalizedTextView = root.findViewById(R.id.show_stream_action)
    private val photo: ImageView = root.findViewById(R.id.streamer_avatar)
    private var time: TextView = root.findViewById<View>(R.id.time) as TextView
    private val bubbleRoot = root.findViewById<View>(R.id.bubble)

    /**
     * Both lambdas start by returning false, so bubble and photo clicks are not handled until a
     * state has arrived.
     */
    private var onBubbleClick: () -> Boolean = { false }
    private var onPhotoClick: () -> Boolean = { false }

    init {
        val drawable = if (incoming)
            ChatBubbleDrawable.createIncome(root.context)
        else
            ChatBubbleDrawable.createOutcome(root.context)
        bubbleRoot.background = drawable
    }

    override fun onBind(item: MessageChatItem) {
        super.onBind(item)
        // Throws ClassCastException if the bound message is not a `VideoStreamMessage`.
        val streamMessage = item.message as VideoStreamMessage
        // Throws if the base holder has no `message` set.
        time.text = dataTimeUseCases.getTimeText(message!!.time, true)

        // The text view gets listeners too, but `onViewClicked` sends it to the `else` branch,
        // which returns false.
        arrayOf(bubbleRoot, photo, textView).forEach {
            setClickListeners(it)
        }
        compositeDisposable.add(
            presenter.getStreamViewText(streamMessage).observeOn(UIScheduler)
                .subscribeWithLogError { state: ShareStreamViewState ->
                    textView.text = state.text
                    // With no streamer the photo shows a stream-end icon and tapping it does
                    // nothing; otherwise it shows the avatar and opens that user.
                    if (state.streamer == null) {
                        photo.setImageResource(R.drawable.ic_stream_end_color)
                        onPhotoClick = { false }
                    } else {
                        photo.showUserAvatar(state.streamer, ShapeProvider.CIRCLE, AvatarSize.Small, false, false)
                        onPhotoClick = {
                            showUser(state.streamer.userId)
                        }
                    }

                    openStreamButton.isVisible = state.showOpenAction
                    // For example, with `showOpenAction` true the bubble click calls
                    // `clickOnShareStream(mediaId)` and the icon is the enabled one; with false
                    // the bubble click returns false and the icon is the disabled one.
                    val (onBubbleClick, streamEndIconResId) = if (state.showOpenAction)
                        Pair<() -> Boolean, Int>({ shareStream(streamMessage.mediaId) }, R.drawable.ic_stream_end_color)
                    else
                        Pair<() -> Boolean, Int>({ false }, R.drawable.ic_stream_end_disabled)
                    // The destructured local shadows the field, so `this.` is needed to store it.
                    this.onBubbleClick = onBubbleClick
                    // With no streamer, the photo is given a stream-end icon, enabled or
                    // disabled.
                    if (state.streamer == null) photo.setImageResource(streamEndIconResId)
                }
        )
    }

    /**
     * Returns the view itself through `apply`.
     */
    private fun setClickListeners(view: View) = view.apply {
        setOnClickListener(this@ShareStreamViewHolder)
        setOnLongClickListener(this@ShareStreamViewHolder)
    }

    private fun shareStream(streamId: Long): Boolean {
        presenter.clickOnShareStream(streamId)
        return true
    }

    private fun showUser(userId: Long): Boolean {
        presenter.showUser(userId)
        return true
    }

    /**
     * The Boolean result tells the base holder whether the click was handled.
     */
    override fun onViewClicked(v: View): Boolean {
        return when (v) {
            bubbleRoot -> onBubbleClick()
            photo -> onPhotoClick()
            else -> false
        }
    }
}
