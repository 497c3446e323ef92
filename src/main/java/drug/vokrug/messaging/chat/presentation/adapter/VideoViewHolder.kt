/*
 * Base holder for video messages. On bind, it fills the time and duration labels, loads the server
 * preview with rounded corners into image, and then calls handlePresenterStates. The default
 * handlePresenterStates subscribes to the presenter's media view state for the message and stores
 * its action, which a tap on the preview then runs. Subclasses may replace that step.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import drug.vokrug.getAttrColor
import drug.vokrug.imageloader.domain.ImageScaleCrop
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.IMediaMessage
import drug.vokrug.messaging.chat.domain.VideoMessage
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.MessageChatItem
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

abstract class VideoViewHolder : MessageViewHolder<VideoMessage> {

    internal var image: ImageView = root.findViewById(R.id.image)
    private val time: TextView = root.findViewById(R.id.time)
    private val info: TextView = root.findViewById(R.id.info)
    /**
     * Replaced on each media view state emission. It starts as a no-op, so a tap before the first
     * state does nothing.
     */
    private var onClickAction: () -> Unit = { }

    constructor(root: View, presenter: IContract.IChatPresenter) : super(root, presenter) {}

    open fun handlePresenterStates() {
        compositeDisposable.add(presenter.mediaViewState(message!! as IMediaMessage).subscribeWithLogError { state ->
            onClickAction = state.action
        })
    }

    /**
     * Only taps on the preview are handled here. For any other view it returns false.
     */
    override fun onViewClicked(v: View): Boolean {
        if (v == image) {
            onClickAction()
            return true
        }
        return false
    }

    override fun onBind(item: MessageChatItem) {
        super.onBind(item)
        // The listener is set before the null check below, so the preview receives taps even when
        // no message is bound.
        image!!.setOnClickListener(this)
        // When message is null, the labels and preview keep whatever they last showed.
        val videoMessage = message ?: return
        time!!.text = presenter.getMessageTime(videoMessage)
        info!!.text = presenter.getDurationTime(videoMessage.duration)
        // The preview is fetched through a VIDEO_MESSAGE_PREVIEW reference built from the
        // message's mediaId, center-cropped, with the themeDarkBackground colour passed alongside.
        val ref = ImageType.VIDEO_MESSAGE_PREVIEW.getRef(videoMessage.mediaId)
        image.showServerImage(ref, ShapeProvider.ROUND_CORNERS, getAttrColor(itemView.context, R.attr.themeDarkBackground), ImageScaleCrop.CROP_CENTER)
        // Called last, so the subscription happens only after message is known to be non-null.
        handlePresenterStates()
    }
}
