/*
 * Shows one video inside the media gallery pager and connects view clicks and page scrolls to the
 * presenter and to an IVideoPlayer. A player is built in onResume and released in onPause. Its
 * state and metadata streams are observed on the UI thread and written into the presenter, which
 * drives the view back through the IContract.IView methods implemented here. The send button feeds
 * a processor that is completed on pause, and that completion is what lets confirmResult resolve.
 */
package drug.vokrug.utils.dialog.videodialog

import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.C
import com.google.android.material.snackbar.Snackbar
import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment
import drug.vokrug.databinding.FragmentVideoBinding
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.media.IMediaCollectionProvider.Media
import drug.vokrug.mediagallery.presentation.MediaGalleryDialog
import drug.vokrug.setVisibility
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.recycler.OptionalPageChangeListener
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.processors.PublishProcessor
import java.text.DecimalFormat
import kotlin.math.max
import kotlin.math.min

class VideoFragment : DaggerBaseCleanFragment<IContract.IView, VideoFragmentPresenter>(), IContract.IView {

    /**
     * Gets one Unit per send tap and is completed in onPause. After completion it emits nothing
     * more, including after a later resume.
     */
    private val confirmActionProcessor: PublishProcessor<Unit> = PublishProcessor.create()

    /**
     * Replaced by a new instance on every resume. After pause it stays referenced even though it
     * has been released.
     */
    private var player: IVideoPlayer? = null
    private var binding: FragmentVideoBinding? = null
    /**
     * Pads to two digits, so 5 becomes "05".
     */
    private val format: DecimalFormat = DecimalFormat("00")

    // Emits true once the send button was pressed before the fragment paused
    val confirmResult: Maybe<Boolean>
        get() {
            // lastElement emits only when onPause completes the processor, and completes empty if
            // no tap came, so callers see true or nothing, never false. A PublishProcessor keeps
            // no history, so only taps made after subscribing count.
            return confirmActionProcessor
                .lastElement()
                .map { true }
        }

    val media: Media?
        get() = presenter?.media

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_video, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentVideoBinding.bind(view).apply {
            send.setOnClickListener { confirmActionProcessor.onNext(Unit) }
            preview.setOnClickListener { presenter?.clickOnStartPlayAction() }
            playPause.setOnClickListener { presenter?.clickPlayPause() }
            // position is a fraction of the duration; for example, 0.25 of a 60000 ms video seeks
            // to 15000 ms.
            playbackControl.setListener { position, playing ->
                player?.apply {
                    if (playing) {
                        play()
                    } else {
                        pause()
                    }
                    seekTo((position * getDuration()).toLong())
                }
            }

            val parentDialog = parentFragment as MediaGalleryDialog?
            parentDialog?.viewPager?.apply {
                addOnPageChangeListener(object : OptionalPageChangeListener() {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                        // Pauses as soon as the pager starts moving; an offset of 0 means the page
                        // has settled.
                        if (positionOffset != 0f) {
                            player?.pause()
                        }
                    }
                })
            }
            // One tap toggles both the dialog's actions and this fragment's playback controls.
            videoSurfaceView.setOnClickListener {
                parentDialog?.switchActionState()
                presenter?.switchPlaybackControlsState()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        createPlayer()
    }

    override fun onPause() {
        super.onPause()

        // Releasing here pairs with createPlayer in onResume, so a player is held only while the
        // fragment is resumed.
        player?.release()
        // Completing the processor is what lets confirmResult emit its final value.
        confirmActionProcessor.onComplete()
        hidePlaybackControls()
    }

    private fun createPlayer() {
        player = VideoPlayer(requireContext()).apply {
            binding?.videoSurfaceView?.apply {
                setVideoTextureView(this)
            }
            // Both streams are observed on the UI thread so the presenter can update views
            // directly; the disposables go into onResumeSubscription.
            IOScheduler.subscribeOnIO(stateFlow)
                .observeOn(UIScheduler.uiThread())
                .subscribeDefault { presenter?.playerState = it }
                .storeToComposite(onResumeSubscription)
            IOScheduler.subscribeOnIO(playingMetaFlow)
                .observeOn(UIScheduler.uiThread())
                .subscribeDefault { presenter?.playingMeta = it }
                .storeToComposite(onResumeSubscription)
        }
    }

    override fun pause() {
        player?.pause()
    }

    override fun play() {
        player?.play()
    }

    override fun playPause() {
        player?.playPause()
    }

    override fun preparePlayer(uri: Uri) {
        val context = this.context ?: return

        // -1 marks an unknown ratio; in that case the holder keeps its current ratio.
        player?.getAspectRatio(context, uri)
            ?.takeIf { it != -1f }
            ?.let { aspectRatio ->
                binding?.playerHolder?.setAspectRatio(aspectRatio)
            }

        player?.prepare(context, uri)
    }

    override fun replay() {
        player?.replay()
    }

    override fun seek(seekTo: Long) {
        player?.seekTo(seekTo)
    }

    override fun setProgress(percent: Int) {
        binding?.progress?.setProgress(percent)
    }

    override fun setUpPlaybackControls(currentPosition: Long, duration: Long) {
        // Clamps the position into [0, duration]; for example, position 70000 with duration 65000
        // shows "01:05".
        binding?.playbackTime?.text = getDurationText(max(0L, min(currentPosition, duration)))
        // Skips the bar update when the duration is zero or unset, which avoids a division by
        // zero.
        if (duration > 0) {
            binding?.playbackControl?.setCurrentPosition(currentPosition.toFloat() / duration)
        }

        setUpDuration(duration)
    }

    private fun setUpDuration(duration: Long) {
        // Leaves the total label unchanged while the player has no duration yet.
        if (duration != C.TIME_UNSET) {
            binding?.totalTime?.text = getDurationText(duration)
        }
    }

    override fun isCurrent(): Boolean {
        val dialog = parentFragment
        // Outside a MediaGalleryDialog the fragment always counts as current; inside one, it is
        // current only if the dialog says so for this media.
        return if (dialog is MediaGalleryDialog) {
            presenter?.media?.let { dialog.isCurrentMedia(it) } ?: false
        } else true
    }

    override fun loadPreview(id: Long) {
        // Non-positive ids skip loading; otherwise the image is chosen by the media ref id, not by
        // this parameter.
        if (id <= 0) {
            return
        }
        media?.ref?.let { fileRef ->
            binding?.previewImage?.apply {
                showServerImage(ImageType.VIDEO_MESSAGE_PREVIEW.getRef(fileRef.id), ShapeProvider.ORIGINAL)
            }
        }
    }

    override fun setVideoPausedIcon() {
        binding?.playPause?.setImageResource(R.drawable.ic_audio_play)
    }

    override fun setVideoPlayingIcon() {
        binding?.playPause?.setImageResource(R.drawable.ic_audio_pause)
    }

    override fun setVisiblePlaybackControlsFromParent(visible: Boolean) {
        presenter?.setVisiblePlaybackControlsFromParent(visible)
    }

    override fun setVisiblePreview(visible: Boolean) {
        binding?.preview?.setVisibility(visible)
    }

    override fun setVisibleProgress(visible: Boolean) {
        binding?.progress?.setVisibility(visible)
    }

    override fun setVisibleSendButton(visible: Boolean) {
        binding?.send?.setVisibility(visible)
    }

    override fun showPlaybackControls() {
        binding?.playbackControls?.animate()?.translationY(0f)
    }

    override fun hidePlaybackControls() {
        // Slides the controls down by their own height, which is 0 before layout.
        binding?.playbackControls?.animate()?.translationY(binding?.playbackControls?.height?.toFloat() ?: 0f)
    }

    private fun getDurationText(duration: Long): String {
        val seconds = duration / 1000
        // For example, 125000 ms gives 125 s, shown as "02:05". Minutes are not capped, so 3600000
        // ms shows "60:00".
        val minutes = (seconds / 60).toInt()

        return String.format("%s:%s", format.format(minutes), format.format(seconds % 60))
    }

    override fun showSnackBar() {
        val view = binding?.videoSurfaceView ?: return

        // The message is wrapped in a white font tag before being parsed as HTML.
        Snackbar.make(
            view,
            Html.fromHtml("<font color=\"#ffffff\">" + L10n.localize("video_need_permission") + "</font>"),
            Snackbar.LENGTH_LONG
        ).setAction(
            L10n.localize("video_need_permission_action")
        ) {
            // The action asks the presenter to open settings.
            presenter?.showSettings()
        }.show()
    }

    companion object {
        const val MEDIA = "media"
        const val SHOW_ACTIONS_BUTTONS = "SHOW_ACTIONS_BUTTONS"
        const val PLAY_ON_CREATE = "PLAY_ON_CREATE"

        /**
         * Packs the arguments into a Bundle; the confirmation flag is stored under a literal key
         * instead of a constant.
         */
        fun create(
            media: Media,
            confirmation: Boolean,
            showActions: Boolean,
            playOnCreate: Boolean
        ): Fragment {
            val fragment = VideoFragment()
            val args = Bundle()
            args.putParcelable(MEDIA, media)
            args.putBoolean("confirmation", confirmation)
            args.putBoolean(SHOW_ACTIONS_BUTTONS, showActions)
            args.putBoolean(PLAY_ON_CREATE, playOnCreate)
            fragment.arguments = args
            return fragment
        }
    }

}
