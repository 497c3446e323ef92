/*
 * Photo row for a media message still being uploaded, and never selectable. bindPhoto makes this
 * holder the click listener for pause, retry and cancel. It also follows the sending presenter's
 * view state for the message, updating the image, progress, loader and buttons. onViewClicked
 * sends button taps to the matching upload call.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import drug.vokrug.messaging.chat.domain.IMediaMessage
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.SendingMediaViewState
import drug.vokrug.messaging.databinding.ViewChatPhotoSendingBinding
import drug.vokrug.subscribeWithLogError

class PhotoSendingViewHolder(root: View, presenter: IContract.IChatPresenter) : PhotoViewHolder(root, presenter) {

    private val binding = ViewChatPhotoSendingBinding.bind(itemView)

    override fun isSelectable() = false

    override fun bindPhoto() {
        val binding = this.binding
        binding.actionPause.setOnClickListener(this)
        binding.actionRetry.setOnClickListener(this)
        binding.actionCancel.setOnClickListener(this)

        presenter
                .sendingPresenter
                .processingMessageState(message!! as IMediaMessage)
                ?.subscribeWithLogError { viewState ->
                    viewState.image?.let { image -> binding.photo.setPhoto(image) }
                    binding.progress.setProgress(viewState.percent)
                    // Above 99 percent the bar is swapped for the loader. For example, percent 100
                    // with progress visible gives GONE here and showLoader below.
                    binding.progress.visibility = if (viewState.progressVisible && viewState.percent <= 99) View.VISIBLE else View.GONE
                    if (viewState.percent > 99 && viewState.progressVisible) {
                        showLoader()
                    } else {
                        hideLoader()
                    }
                    // Retry is tied to the RESUME action. Each button is visible only while its
                    // action is in possibleActions.
                    binding.actionPause.visibility = if (viewState.possibleActions.contains(SendingMediaViewState.Action.PAUSE)) View.VISIBLE else View.GONE
                    binding.actionRetry.visibility = if (viewState.possibleActions.contains(SendingMediaViewState.Action.RESUME)) View.VISIBLE else View.GONE
                    binding.actionCancel.visibility = if (viewState.possibleActions.contains(SendingMediaViewState.Action.CANCEL)) View.VISIBLE else View.GONE
                }
                ?.let { compositeDisposable.add(it) }
    }

    override fun onViewClicked(v: View): Boolean {
        // Button taps return true; any other view goes to the base handling.
        when {
            v == binding.actionPause -> presenter.sendingPresenter.pauseUploading(message!! as IMediaMessage)
            v == binding.actionRetry -> presenter.sendingPresenter.resumeUploading(message!! as IMediaMessage)
            v == binding.actionCancel -> presenter.sendingPresenter.cancelUploading(message!! as IMediaMessage)
            else -> return super.onViewClicked(v)
        }
        return true
    }
}
