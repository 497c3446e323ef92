/*
 * Drives a video dialog's view from the dialog arguments: it reads the media, flags and options
 * from the bundle, then on each resume either plays a direct URI or downloads a server resource
 * and plays its local file. File info from the download is kept in a behavior processor, so later
 * callers get the last value at once or wait for the first one. The player reports back through
 * playerState and playingMeta, whose setters update icons, preview and controls. getPosition reads
 * those two properties to restore the seek point when the player is prepared again. In the Android
 * lifecycle onStart runs before onResume, so the permission check and preview load come before
 * player setup.
 */
package drug.vokrug.utils.dialog.videodialog

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Bundle
import drug.vokrug.IOScheduler
import drug.vokrug.UIScheduler
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.media.IMediaCollectionProvider
import drug.vokrug.media.isResource
import drug.vokrug.permissions.PermissionsManager
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.server.data.loading.FileInfo
import drug.vokrug.server.data.loading.IResourceLoaderUseCases
import drug.vokrug.settings.ISystemSettingsNavigator
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import io.reactivex.rxjava3.processors.BehaviorProcessor

class VideoFragmentPresenter(dialogBundle: Bundle,
                             context: Context,
                             private val systemSettingsNavigator: ISystemSettingsNavigator,
                             private val prefUseCases: IPrefsUseCases,
                             private val resourceLoader: IResourceLoaderUseCases
) : BaseCleanPresenter<IContract.IView>(), IContract.IPresenter {

    /**
     * Only reaching PLAYING hides the preview, and it stays hidden until onPause shows it again;
     * every other state shows the paused icon.
     */
    override var playerState: IVideoPlayer.State = IVideoPlayer.State.STATE_STOP
        set(value) {
            field = value
            when (value) {
                IVideoPlayer.State.STATE_PLAYING -> {
                    setNeedShowPreview(false)
                    view?.setVideoPlayingIcon()
                }
                IVideoPlayer.State.STATE_PAUSE -> view?.setVideoPausedIcon()
                IVideoPlayer.State.STATE_STOP -> view?.setVideoPausedIcon()
                IVideoPlayer.State.STATE_PLAY_ENDED -> view?.setVideoPausedIcon()
            }
        }

    /**
     * Each update pushes position and duration to the playback controls; (0, 0) stands until the
     * player first reports.
     */
    override var playingMeta: IVideoPlayer.PlayingMeta = IVideoPlayer.PlayingMeta(0, 0)
        set(value) {
            field = value
            view?.setUpPlaybackControls(value.currentPosition, value.duration)
        }

    companion object {
        private const val SAVE_PHOTO_MESSAGE_TO_GALLERY = "savePhotoMessageToGallery"
    }

    private val isConfirmationFragment = dialogBundle.getBoolean("confirmation")
    private val permissionsManager = PermissionsManager.build(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * Holds the latest downloaded file info; a BehaviorProcessor replays its last value to new
     * subscribers.
     */
    private val videoInfoProcessor = BehaviorProcessor.create<FileInfo>()
    /**
     * Defaults to true when the key is absent; changed later by the parent and by the toggle.
     */
    private var playbackControlsVisible = dialogBundle.getBoolean("SHOW_ACTIONS_BUTTONS", true)
    /**
     * Cleared after the first auto-play in setUpPlayer, and in onStart when the view is not
     * current.
     */
    private var playOnCreate = dialogBundle.getBoolean("PLAY_ON_CREATE", false)
    /**
     * Remembered across pause and resume so onResume can reapply it to the view.
     */
    private var needShowPreview = true

    val media = dialogBundle.getParcelable<IMediaCollectionProvider.Media>("media")

    /**
     * The snackbar shows only when write permission is missing and the gallery-save preference,
     * which defaults to true, is on.
     */
    private fun checkPermissions() {
        if (permissionsManager.accessGranted()) return
        if (!prefUseCases.get(SAVE_PHOTO_MESSAGE_TO_GALLERY, true)) return
        view?.showSnackBar()
    }

    /**
     * Playback resumes from the reported position only while playing or paused; a video that ended
     * at 42000 is prepared again at 0.
     */
    private fun getPosition() = playerState.let {
        when (it) {
            IVideoPlayer.State.STATE_STOP -> 0L
            IVideoPlayer.State.STATE_PLAYING -> playingMeta.currentPosition
            IVideoPlayer.State.STATE_PAUSE -> playingMeta.currentPosition
            IVideoPlayer.State.STATE_PLAY_ENDED -> 0L
        }
    }

    /**
     * Errors hide the progress bar and reach the subscriber, and lastElement passes on only the
     * final emission: with progress 30, 70, 100 the subscriber sees just the 100 item.
     */
    private fun loadResourceVideo(id: Long, forbidExternalSave: Boolean) =
            resourceLoader.getVideo(id, permissionsManager.accessGranted(), forbidExternalSave)
                    .observeOn(UIScheduler.uiThread())
                    .doOnError { view?.setVisibleProgress(false) }
                    .doOnNext { (progress) ->
                        // progress below 100 means the video is still being downloaded
                        view?.setVisibleProgress(progress < 100)
                        if (progress < 100) {
                            view?.setProgress(progress)
                        }
                    }
                    .lastElement()

    private fun setNeedShowPreview(needShowPreview: Boolean) {
        this.needShowPreview = needShowPreview
        view?.setVisiblePreview(needShowPreview)
    }

    private fun setUpActions() {
        if (playbackControlsVisible) view?.showPlaybackControls() else view?.hidePlaybackControls()
    }

    /**
     * Runs on every resume after the player is prepared; it restarts playback if it was playing
     * before the pause or if the bundle asked for auto-play.
     */
    private fun setUpPlayer(videoUri: Uri) {
        view?.preparePlayer(videoUri)
        view?.seek(getPosition())
        if ((playerState == IVideoPlayer.State.STATE_PLAYING) || playOnCreate) {
            playOnCreate = false
            view?.play()
        }
    }

    /**
     * Uses the cached file info if there is one; otherwise it waits for the first emission on the
     * UI thread, and that subscription is disposed with onStartViewSubscription.
     */
    private fun withVideoInfo(action: (FileInfo) -> Unit) {
        if (videoInfoProcessor.hasValue()) {
            videoInfoProcessor.value?.let(action)
        } else {
            videoInfoProcessor.observeOnUI()
                    .take(1)
                    .subscribe(action)
                    .storeToComposite(onStartViewSubscription)
        }
    }

    override fun clickOnStartPlayAction() {
        // For a server resource, play is ignored until the download has produced file info,
        // because the player has no file yet.
        if (media != null && media.isResource() && videoInfoProcessor.hasValue().not()) return
        view?.seek(getPosition())
        view?.play()
    }

    override fun clickPlayPause() {
        // After playback ends, the tap replays from the start instead of toggling play and pause.
        if (playerState == IVideoPlayer.State.STATE_PLAY_ENDED) {
            view?.replay()
        } else {
            view?.playPause()
        }
    }

    override fun onPause() {
        super.onPause()
        view?.hidePlaybackControls()
        // Marks the preview visible, so the next resume shows it until playback reaches PLAYING.
        setNeedShowPreview(true)
    }

    override fun onResume() {
        super.onResume()
        media?.let { media ->
            if (media.isResource()) {
                // The download runs on the IO scheduler and its final FileInfo is published to the
                // processor; the subscription is held by onResumeViewSubscription.
                IOScheduler.subscribeOnIO(loadResourceVideo(media.ref!!.id, media.forbidExternalStorage))
                        .subscribeWithLogError { videoInfo -> videoInfoProcessor.onNext(videoInfo) }
                        .storeToComposite(onResumeViewSubscription)
            }
        }

        setUpActions()
        view?.setVisiblePreview(needShowPreview)
        media
                ?.let {
                    if (it.isResource()) {
                        // Resources play from their downloaded local path once it is known; other
                        // media play their own uri, and nothing happens if it is null.
                        withVideoInfo { videoInfo -> setUpPlayer(Uri.parse(videoInfo.filePath)) }
                    } else {
                        it.uri?.let(::setUpPlayer)
                    }
                }
    }

    override fun onStart() {
        super.onStart()
        checkPermissions()
        view?.let { view ->
            view.setVisibleSendButton(isConfirmationFragment)
            media?.let { media ->
                if (media.isResource()) {
                    media.ref?.let { ref ->
                        view.loadPreview(ref.id)
                    }
                }
            }
            // A fragment that is not current drops its auto-play request, so it will not start
            // playing when it is resumed.
            if (view.isCurrent().not()) {
                playOnCreate = false
            }
        }
    }

    override fun setVisiblePlaybackControlsFromParent(visible: Boolean) {
        playbackControlsVisible = visible
        setUpActions()
    }

    override fun showSettings() {
        // Nothing happens if the view or its activity is null.
        view?.let { view -> view.getActivity()?.let { systemSettingsNavigator.showApplicationSettings(it) } }
    }

    override fun switchPlaybackControlsState() {
        playbackControlsVisible = !playbackControlsVisible
        setUpActions()
    }

}
