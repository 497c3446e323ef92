/*
 * Binds a photo message row. onBind clears the old preview, wires the click, sets the time, shows
 * the loader and then subscribes to the presenter's media state for the bound message. Each
 * emitted state updates the placeholder, preview and loader, and stores the click action. It also
 * pushes the blur flag into previewHasBlurProcessor.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import android.widget.TextView

import drug.vokrug.messaging.AbsPhotoMessageView
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.MediaMessageState
import drug.vokrug.messaging.chat.domain.PhotoMessage
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.MessageChatItem
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.widget.progressbar.MaterialProgressBar

abstract class PhotoViewHolder(root: View, presenter: IContract.IChatPresenter) : MessageViewHolder<PhotoMessage>(root, presenter) {

    val photo: AbsPhotoMessageView = itemView.findViewById(R.id.photo)
    val time: TextView = itemView.findViewById(R.id.time)
    val loader: MaterialProgressBar? = itemView.findViewById(R.id.loader)
    /**
     * Starts at false and replays the latest flag to new subscribers. It is not reset on rebind,
     * so it keeps the last value until a new state arrives.
     */
    var previewHasBlurProcessor: io.reactivex.processors.BehaviorProcessor<Boolean> = io.reactivex.processors.BehaviorProcessor.createDefault(false)
    /**
     * Defaults to a no-op, so a click before the first media state does nothing.
     */
    private var onClickAction: () -> Unit = {}

    init {
        loader?.stopAnimation()
    }

    open fun bindPhoto() {
        // The `!!` relies on super.onBind having set message. The subscription lives in
        // compositeDisposable.
        presenter.mediaViewState(message!!)
                .subscribeWithLogError(::onMediaStateChanged)
                .storeToComposite(compositeDisposable)
    }

    private fun onMediaStateChanged(state: MediaMessageState) {
        photo.setNoPhoto(!state.mediaAvailable)
        photo.setPhoto(state.preview)
        if (state.loading) {
            showLoader()
        } else {
            hideLoader()
        }
        onClickAction = state.action
        previewHasBlurProcessor.onNext(state.previewHasBlur)
    }

    fun hideLoader() {
        loader?.stopAnimation()
        loader?.visibility = View.GONE
    }

    fun showLoader() {
        // Visibility is switched only when the loader is GONE, but the animation restarts on every
        // call.
        if (loader != null && loader.visibility == View.GONE)
            loader.visibility = View.VISIBLE
        loader?.startAnimation()
    }

    override fun onViewClicked(v: View): Boolean {
        if (v != photo) {
            return false
        }
        onClickAction()
        return true
    }

    override fun handleAvatarVisibilityDuringSelection() = false;

    override fun onBind(item: MessageChatItem) {
        super.onBind(item)
        // Clearing the preview first stops a recycled row from showing the previous message's
        // photo until the new state arrives.
        photo.setPhoto(null)
        photo.setOnClickListener(this)
        time.text = presenter.getMessageTime(item.message)
        showLoader()
        bindPhoto()
    }
}
