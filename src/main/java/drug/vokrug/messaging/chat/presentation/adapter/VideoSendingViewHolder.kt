/*
 * Shows a video message during its upload, with a circular progress indicator and pause, resume
 * and cancel buttons. When the base class binds a message, handlePresenterStates wires the three
 * buttons and subscribes to the sending presenter's processing state for that message. Each state
 * sets the progress percent and shows only the buttons whose action the state lists as possible.
 * Button taps go to the sending presenter, and any other tap falls through to VideoViewHolder.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import drug.vokrug.getAttrColor
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.IMediaMessage
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.SendingMediaViewState
import drug.vokrug.setVisibility
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.widget.image.ShapeDrawable
import drug.vokrug.uikit.widget.progressbar.CircleProgress
import drug.vokrug.uikit.widget.shape.ShapeProvider

class VideoSendingViewHolder : VideoViewHolder {

    /**
     * The ids do not match the roles: action_left is resume, action_right is cancel and action is
     * pause.
     */
    private val resume: View = root.findViewById(R.id.action_left)
    private val cancel: View = root.findViewById(R.id.action_right)
    private val pause: View = root.findViewById(R.id.action)
    private var progress: CircleProgress = root.findViewById(R.id.progress)

    /**
     * Puts a plain rounded dark shape into the image before any bind. VideoViewHolder.onBind later
     * loads the server preview into the same view.
     */
    constructor(root: View, presenter: IContract.IChatPresenter) : super(root, presenter) {
        val drawable = ShapeDrawable(ShapeProvider.ROUND_CORNERS, getAttrColor(itemView.context, R.attr.themeDarkBackground))
        image.setImageDrawable(drawable)
    }

    private fun actionPossible(state: SendingMediaViewState, action: SendingMediaViewState.Action): Boolean {
        return state.possibleActions.contains(action)
    }

    /**
     * Replaces the base implementation without calling super, so no media view state is subscribed
     * and a tap on the preview runs the base's empty default action.
     */
    override fun handlePresenterStates() {
        pause.setOnClickListener(this)
        resume.setOnClickListener(this)
        cancel.setOnClickListener(this)

        // message is non-null here because VideoViewHolder.onBind returns before calling this when
        // it is null. If processingMessageState returns null, no subscription is made and the
        // progress and buttons keep their current visibility.
        presenter.sendingPresenter.processingMessageState(message!! as IMediaMessage)?.let {
            compositeDisposable.add(it.subscribeWithLogError { sendingState ->
                progress.progress = sendingState.percent
                setVisibility(progress, sendingState.progressVisible)
                setVisibility(pause, actionPossible(sendingState, SendingMediaViewState.Action.PAUSE))
                setVisibility(resume, actionPossible(sendingState, SendingMediaViewState.Action.RESUME))
                setVisibility(cancel, actionPossible(sendingState, SendingMediaViewState.Action.CANCEL))
            })
        }
    }

    /**
     * Returns true for the three upload buttons. For any other view, the result comes from
     * VideoViewHolder, which handles only the preview image.
     */
    override fun onViewClicked(v: View): Boolean {
        if (v == pause) {
            presenter.sendingPresenter.pauseUploading(message!! as IMediaMessage)
        } else if (v == resume) {
            presenter.sendingPresenter.resumeUploading(message!! as IMediaMessage)
        } else if (v == cancel) {
            presenter.sendingPresenter.cancelUploading(message!! as IMediaMessage)
        } else {
            return super.onViewClicked(v)
        }
        return true
    }

    /**
     * Reports false for every bound message, so this holder is never selectable.
     */
    override fun isSelectable(): Boolean = false
}
