/*
 * Shows which users are typing and which are recording audio in a chat, as two avatar rows, each
 * with an animated indicator. On bind, the holder subscribes to the presenter's typing view state.
 * Each emission decides whether the whole block should be shown, fades it in or out over 200 ms
 * when that decision changes, and refreshes the rows through updateViews only while the block is
 * shown. rootVisible carries the last decision between emissions, and it starts false to match the
 * zero alpha set at construction.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import android.widget.ImageView
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.presentation.AudioDrawable
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.activity.chat.TypingDrawable
import drug.vokrug.messaging.chat.presentation.viewmodel.TypingRecordingChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.TypingRecordingViewState
import drug.vokrug.setVisibility
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.widget.shape.AvatarsRowLayout

class TypingViewHolder(root: View, presenter: IContract.IChatPresenter) : ChatItemHolder<TypingRecordingChatItem>(root, presenter) {

    companion object {
        private const val FADE_DURATION = 200
    }

    private var animationRoot: View = root.findViewById(R.id.animation_root)
    /**
     * Avatar row for recording users, while photos2 below holds the typing users.
     */
    private var photos: AvatarsRowLayout = root.findViewById(R.id.photos)
    private var photos2: AvatarsRowLayout = root.findViewById(R.id.photos2)
    private var typing: ImageView = root.findViewById(R.id.typing)
    internal var audio: ImageView = root.findViewById(R.id.recording)
    /**
     * Holds the target of the last fade, not the current alpha, so a fade still running counts as
     * already done.
     */
    private var rootVisible: Boolean = false

    private val typingDrawable: TypingDrawable
    private val audioDrawable: AudioDrawable

    /**
     * The block starts at alpha 0 with rootVisible false, so the first non-empty state triggers a
     * fade in.
     */
    init {
        animationRoot.alpha = 0f
        rootVisible = false
        typingDrawable = TypingDrawable(root.context)
        typing.setImageDrawable(typingDrawable)
        audioDrawable = AudioDrawable(root.context)
        audio.setImageDrawable(audioDrawable)
        // Both rows receive the presenter's user use cases here, before updateViews ever calls
        // showUsers on them.
        photos.setUserUseCases(presenter.userUseCases)
        photos2.setUserUseCases(presenter.userUseCases)
    }

    override fun onBind(item: TypingRecordingChatItem) {
        compositeDisposable.add(presenter.typingViewState.subscribeWithLogError { viewState ->
            val showRoot = viewState.typingUsers.isNotEmpty() || viewState.recordingUsers.isNotEmpty()
            // For example, a state with typing users {A} after an empty state gives showRoot true
            // and rootVisible false, so the block fades to 1 and the rows are filled. A later
            // state with both collections empty fades to 0 without calling updateViews, so the
            // last avatars stay in place while the block fades out.
            if (rootVisible != showRoot) {
                // fade the whole block in or out when it changes visibility
                val alpha = if (showRoot) 1f else 0f
                animationRoot.animate().alpha(alpha).setDuration(FADE_DURATION.toLong())
                if (showRoot) {
                    updateViews(viewState)
                }
                rootVisible = showRoot
            } else {
                // When visibility is unchanged, the rows are refreshed only while shown, so states
                // that arrive while the block is hidden change nothing.
                if (rootVisible) {
                    updateViews(viewState)
                }
            }
        })
    }

    /**
     * The typing half and the recording half are handled the same way. A non-empty collection
     * shows its avatar row and indicator and starts its drawable. An empty one hides both and
     * stops the drawable.
     */
    private fun updateViews(viewState: TypingRecordingViewState) {
        var show: Boolean
        show = viewState.typingUsers.isNotEmpty()
        setVisibility(photos2, show)
        if (show) {
            // toList gives showUsers a list in the collection's iteration order.
            val avatarsList = viewState.typingUsers.toList()
            photos2.showUsers(avatarsList)
            typingDrawable.start()
        } else {
            typingDrawable.stop()
        }
        setVisibility(typing, show)

        show = !viewState.recordingUsers.isEmpty()
        setVisibility(photos, show)
        if (show) {
            val avatarsList = viewState.recordingUsers.toList()
            photos.showUsers(avatarsList)
            audioDrawable.start()
        } else {
            audioDrawable.stop()
        }
        setVisibility(audio, show)
    }
}
