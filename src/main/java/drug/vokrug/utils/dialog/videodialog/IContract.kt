/*
 * Defines the view–presenter contract for a video dialog. The presenter holds the player's state
 * and position metadata and takes user actions such as play/pause, settings, starting playback and
 * toggling controls. The view takes player commands and UI updates for the preview, progress,
 * playback controls, send button and a snackbar.
 */
package drug.vokrug.utils.dialog.videodialog

import android.net.Uri
import drug.vokrug.clean.base.presentation.CleanView

interface IContract {

    interface IView : CleanView {
        fun isCurrent(): Boolean

        fun loadPreview(id: Long)

        fun preparePlayer(videoUri: Uri)

        fun play()

        fun pause()

        fun replay()

        fun seek(seekTo: Long)

        fun playPause()

        fun setVideoPausedIcon()

        fun setVisibleProgress(visible: Boolean)

        fun setProgress(percent: Int)

        fun setVisiblePreview(isVisible: Boolean)

        fun setVideoPlayingIcon()

        fun setVisiblePlaybackControlsFromParent(isVisible: Boolean)

        fun setVisibleSendButton(isVisible: Boolean)

        fun setUpPlaybackControls(currentPosition: Long, duration: Long)

        fun showPlaybackControls()

        fun hidePlaybackControls()

        fun showSnackBar()
    }

    interface IPresenter {
        /**
         * Both properties reuse IVideoPlayer's types, so values from that player's flows can be
         * stored here as they are.
         */
        var playerState: IVideoPlayer.State

        var playingMeta: IVideoPlayer.PlayingMeta

        fun clickPlayPause()

        fun showSettings()

        fun setVisiblePlaybackControlsFromParent(isVisible: Boolean)

        fun clickOnStartPlayAction()

        fun switchPlaybackControlsState()
    }

}
