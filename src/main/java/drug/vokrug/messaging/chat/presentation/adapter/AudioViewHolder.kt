/*
 * Binds an audio chat message row to a playback state stream from the chat presenter's audio
 * messages presenter. On bind it asks for the audio to load, then subscribes to its state and on
 * each emission redraws the duration, info text, seek position, action icon, click handler and
 * spinner. Seek bar drags and action taps go back to the presenter, so the row only mirrors the
 * presenter's state. Subclasses supply the bubble background.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.AudioMessage
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.MessageChatItem
import drug.vokrug.px
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.widget.progressbar.MaterialProgressDrawable

abstract class AudioViewHolder(
    root: View,
    presenter: IContract.IChatPresenter,
    private val dateTimeUseCases: IDateTimeUseCases,
) : MessageViewHolder<AudioMessage>(root, presenter) {

    private val action: ImageView = root.findViewById(R.id.action)
    private val loader: ImageView = root.findViewById(R.id.loader)
    private val timer: TextView = root.findViewById(R.id.timer)
    private val time: TextView = root.findViewById(R.id.time)
    private val notification: TextView = root.findViewById(R.id.notification)
    private val seekBar: SeekBar = root.findViewById(R.id.seek_bar)
    private val content: View = root.findViewById(R.id.content)
    /**
     * Starts as a no-op until the first state arrives, then holds the latest state's action, so a
     * tap runs whatever that state offered.
     */
    private var onClickAction: () -> Unit = {}

    abstract val bg: Drawable

    init {
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Setting progress from a state emission also calls this listener, so skipping
                // non-user changes keeps redraws from being sent back as seeks.
                if (!fromUser) {
                    return
                }
                presenter.audioMessagesPresenter.seekAudio(message!!, progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    private fun hideLoader() {
        MaterialProgressDrawable.cancelLoader(loader)
    }

    private fun showLoader() {
        // Checking first keeps repeated emissions with showLoader set from stacking extra loaders
        // on the same view.
        if (!MaterialProgressDrawable.hasLoader(loader)) {
            MaterialProgressDrawable.createLoader(loader).apply {
                strokeInset = itemView.context.px(4)
            }
        }
    }

    override fun onViewClicked(v: View): Boolean {
        // Returning false leaves clicks on any other view unhandled here.
        if (v != action) {
            return false
        }
        onClickAction()
        rebind()
        return true
    }

    override fun onBind(item: MessageChatItem) {
        super.onBind(item)
        action.setOnClickListener(this)
        content.background = bg

        // With no bound message the row keeps its background and click listener but gets no state
        // subscription.
        val audioMessage = message ?: return
        presenter.audioMessagesPresenter.loadAudio(audioMessage)
        compositeDisposable.add(
            presenter.audioMessagesPresenter.getAudioState(message!!).subscribeWithLogError { state ->
                time.text = dateTimeUseCases.getTimeText(item.message.time, true)
                timer.text = state.totalDurationText
                notification.text = state.infoText
                seekBar.progress = state.progress
                // A null icon leaves the previously set image in place.
                state.actionIcon?.let {
                    action.setImageResource(it)
                }
                onClickAction = state.action
                if (state.showLoader) {
                    showLoader()
                } else {
                    hideLoader()
                }
            })
    }
}
