/*
 * Displays an outgoing audio message while its upload is processed, inside an outgoing bubble with
 * a disabled seek bar. On bind it subscribes to the sending presenter's processing state for this
 * message. Each state toggles a progress spinner, refreshes the duration label and decides what
 * the action button shows and does. Taps go through onClickAction, which cancels the upload only
 * while PAUSE is among the allowed actions.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import drug.vokrug.getAttrColor
import drug.vokrug.px
import drug.vokrug.messaging.ChatBubbleDrawable
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.AudioMessage
import drug.vokrug.messaging.chat.domain.IMediaMessage
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.MessageChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.SendingMediaViewState
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.widget.progressbar.MaterialProgressDrawable

class AudioSendingViewHolder(root: View, presenter: IContract.IChatPresenter) : MessageViewHolder<AudioMessage>(root, presenter) {
    private val action: ImageView = root.findViewById(R.id.action)
    private val loader: ImageView = root.findViewById(R.id.loader)
    private val time: TextView = root.findViewById(R.id.time)
    private val seekBar: SeekBar = root.findViewById(R.id.seek_bar)
    private val content: View = root.findViewById(R.id.content)

    /**
     * Replaced on every sending state; it starts as a no-op, so taps before the first state do
     * nothing.
     */
    private var onClickAction: () -> Unit = {}

    init {
        val context = root.context
        content.background = ChatBubbleDrawable.createOutcome(context)
        // Nothing in this holder re-enables the seek bar.
        seekBar.isEnabled = false
    }

    override fun onViewClicked(v: View): Boolean {
        if (v != action) return false
        onClickAction.invoke()
        return true
    }

    override fun onBind(item: MessageChatItem) {
        action.setOnClickListener(this)
        // The state stream may be null, in which case no subscription is made and the views keep
        // their initial look.
        val uproc = presenter.sendingPresenter.processingMessageState(message as IMediaMessage)
        uproc?.let { compositeDisposable.add(it.subscribeWithLogError { state -> onBindSendingState(state) }) }
    }

    fun cancelUpload() {
        presenter.sendingPresenter.cancelUploading(message as IMediaMessage)
    }

    private fun onBindSendingState(state: SendingMediaViewState) {
        if (state.progressVisible) {
            showLoader()
        } else {
            hideLoader()
        }
        // The duration label is recomputed from the message on every emitted state.
        time.text = presenter.getDurationTime((message as AudioMessage).duration)
        if (state.possibleActions.contains(SendingMediaViewState.Action.PAUSE)) {
            action.setImageResource(R.drawable.ic_close_light)
            // With PAUSE allowed, the button shows a close icon and a tap cancels uploading;
            // otherwise it shows a play icon and a tap does nothing.
            onClickAction = ::cancelUpload
        } else {
            onClickAction = {}
            action.setImageResource(R.drawable.ic_audio_play)
        }
    }

    private fun showLoader() {
        // Returns early when a loader is already attached, so repeated progressVisible states
        // create only one loader drawable.
        if (MaterialProgressDrawable.hasLoader(loader)) return
        val drawable = MaterialProgressDrawable.createLoader(loader,
                loader.context.getAttrColor(R.attr.themeTintsOrange)
        )
        // The stroke inset is 4 converted through px for the loader's context.
        drawable.setStrokeInset(loader.context.px(4))
    }

    private fun hideLoader() = MaterialProgressDrawable.cancelLoader(loader)

    /**
     * Items still being sent cannot be selected.
     */
    override fun isSelectable(): Boolean {
        return false
    }
}
