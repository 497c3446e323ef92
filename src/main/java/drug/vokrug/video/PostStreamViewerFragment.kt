/*
 * Shows what a viewer sees after a stream ends: the streamer's avatar over a blurred background,
 * subscribe and message buttons, an optional blocked-stream caption and a horizontal list of
 * popular streams. Dagger injects the dependencies in onAttach, and onViewCreated sets the labels
 * and builds the list adapter from view model values. onStart subscribes to the view state and
 * stream list flows on the IO scheduler, delivers them on the UI scheduler to updateViewState and
 * updatePopularList, and disposes both on stop. Every action that leaves the screen also finishes
 * the hosting activity.
 */
package drug.vokrug.video

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannetia.viewBinding
import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.getAttrColor
import drug.vokrug.getBitmapFromView
import drug.vokrug.getCurrentDisplaySize
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.handleThrowable
import drug.vokrug.crash.catchThrowable
import drug.vokrug.databinding.FragmentPostStreamingViewerBinding
import drug.vokrug.imageloader.domain.ImageScaleCrop
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.ColorUtils
import drug.vokrug.uikit.increaseMarginTopOnStatusHeight
import drug.vokrug.uikit.recycler.FirstLeftMarginItemDecoration
import drug.vokrug.uikit.widget.image.showBlurServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.User
import drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator
import drug.vokrug.video.presentation.streamslist.Adapter
import drug.vokrug.video.presentation.streamslist.StreamListItem
import drug.vokrug.video.presentation.streamslist.StreamListItemBase
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.onStop
import java.util.Locale

class PostStreamViewerFragment : Fragment(R.layout.fragment_post_streaming_viewer) {

    companion object {
        const val BUNDLE_STREAM_ID = "stream_id"
        @JvmStatic
        val TAG: String = PostStreamViewerFragment::class.java.simpleName
        private const val STAT_TAG = "recapStreamTop"

        /**
         * Builds a fragment whose arguments hold the stream id under BUNDLE_STREAM_ID.
         */
        fun create(streamId: Long) = PostStreamViewerFragment().apply {
            arguments = bundleOf(BUNDLE_STREAM_ID to streamId)
        }
    }

    /**
     * Both are set by the injection in onAttach, so reading them before that throws an
     * uninitialized-property error.
     */
    lateinit var openStreamNavigator: IOpenVideoStreamNavigator
    lateinit var viewModel: IPostStreamViewerViewModel

    private val binding by viewBinding(FragmentPostStreamingViewerBinding::bind)

    /**
     * Created in initRecycler and cleared in onDestroyView, so each new view gets a new adapter;
     * calls go through ?. and do nothing while there is no view.
     */
    private var adapter: Adapter? = null

    /**
     * Runs on every view state, so each call replaces the listeners rather than adding more; when
     * the stream is blocked no avatar listener is set here.
     */
    private fun bindButtons(streamerId: Long, streamBlocked: Boolean) {
        binding.close.setOnClickListener { requireActivity().finish() }
        binding.subscribeBtn.setOnClickListener { viewModel.subscribeOnStreamer(streamerId, STAT_TAG) }
        // Debounced with 1000 so that repeated taps before the activity finishes don't send the
        // message twice.
        binding.sendMessageBtn.setOnDebouncedClickListener(1000) {
            viewModel.sendMessage(requireActivity(), streamerId, STAT_TAG)
            requireActivity().finish()
        }
        if (!streamBlocked) {
            binding.avatar.setOnDebouncedClickListener(1000) {
                viewModel.showProfile(requireActivity(), streamerId, STAT_TAG)
                requireActivity().finish()
            }
        }
    }

    private fun bindLabels() {
        // The two button texts are upper-cased with the device's default locale; the caption and
        // list label keep their case.
        binding.subscribeBtn.text = L10n.localize("streaming_subscribe_on_streamer").uppercase(Locale.getDefault())
        binding.sendMessageBtn.text = L10n.localize("action_write").uppercase(Locale.getDefault())
        binding.streamBlockedCaption.text = L10n.localize("streaming_error_violation_reason")
        binding.popularStreamsLabel.text = L10n.localize("top_streams")
    }

    private fun initRecycler() {
        val spaceTop = resources.getDimension(R.dimen.dip8).toInt()
        val space = resources.getDimension(R.dimen.dip16).toInt()
        binding.popularStreamsList.addItemDecoration(FirstLeftMarginItemDecoration(spaceTop, space))
        binding.popularStreamsList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // Clicks on list items are routed to openStream, and isPostStream is set right after
        // construction, before the adapter is attached to the list.
        adapter = Adapter(
            viewModel.showPreview(),
            viewModel.previewRefreshInterval,
            viewModel.textInteractor,
            viewModel.streamUseCases,
            viewModel.configUseCases,
            this::openStream
        ).apply {
            isPostStream = true
        }
        binding.popularStreamsList.adapter = adapter
    }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach means the fields are ready before any later lifecycle
        // step or fragment restore uses them.
        dagger.android.support.AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }

    override fun onStart() {
        super.onStart()
        // New subscriptions are made on each start and dropped on stop, so a stop-start cycle
        // doesn't leave two subscriptions feeding the UI.
        val viewStatesSubscription = IOScheduler.subscribeOnIO(viewModel.viewStatesFlow)
            .observeOn(UIScheduler)
            .subscribe(::updateViewState, ::handleThrowable)
        viewStatesSubscription.disposeBy(onStop)
        val streamsSubscription = IOScheduler.subscribeOnIO(viewModel.streamsList)
            .observeOn(UIScheduler)
            .subscribe(::updatePopularList, ::handleThrowable)
        streamsSubscription.disposeBy(onStop)
        // The adapter's started flag follows onStart and onStop; it stays untouched when there is
        // no adapter.
        adapter?.isStarted = true
    }

    override fun onStop() {
        super.onStop()
        adapter?.isStarted = false
    }

    private fun initUserPhoto(user: User) {
        binding.avatar.setAvatar(user)
        binding.run {
            // A photoId of 0 is treated as no photo: only a real id loads the big server avatar,
            // blurred with radius 50 and center-cropped.
            if (user.photoId != 0L) {
                bgBlur.showBlurServerImage(
                    ImageType.AVATAR.getBigSizeRef(user.photoId),
                    ShapeProvider.ORIGINAL,
                    radius = 50,
                    scaleCrop = ImageScaleCrop.CROP_CENTER
                )
            } else {
                // Without a photo, the background is drawn from the nick colour and a gender
                // placeholder, captured as a display-sized bitmap, blurred by the view model and
                // put back into the same view.
                catchThrowable {
                    bgBlur.setBackgroundColor(ColorUtils.getColorByNick(user.nick))
                    bgBlur.setImageResource(if (user.isMale) R.drawable.ic_empty_male else R.drawable.ic_empty_female)
                    val size = getCurrentDisplaySize(requireActivity())
                    val bitmap = bgBlur.getBitmapFromView(size.x, size.y)
                    val blured = viewModel.blurImage(bitmap)
                    bgBlur.setImageBitmap(blured)
                }
            }
        }
    }

    fun openStream(item: StreamListItemBase) {
        // The cast throws if the adapter passes any StreamListItemBase that isn't a
        // StreamListItem.
        item as StreamListItem
        openStreamNavigator.openVideoStream(requireActivity(), item.streamId, item.previewUrl, STAT_TAG)
        requireActivity().finish()
    }

    fun updatePopularList(popularStreams: List<StreamListItemBase>) {
        // An empty list hides the "top streams" label; the list is still submitted so that old
        // items are cleared.
        binding.popularStreamsLabel.isVisible = popularStreams.isNotEmpty()
        adapter?.submitList(popularStreams)
    }

    fun updateViewState(viewState: PostStreamViewerViewState) {
        initUserPhoto(viewState.user)
        bindButtons(
            streamerId = viewState.user.userId,
            streamBlocked = viewState.streamBlockedCaptionVisible
        )

        // A blocked stream uses red for both the avatar stroke and the waves; otherwise the stroke
        // is primary light and the waves are quaternary light.
        val (bgColor, bgPic) = if (viewState.streamBlockedCaptionVisible) {
            requireContext().getAttrColor(R.attr.themeTintsRed) to requireContext().getAttrColor(R.attr.themeTintsRed)
        } else {
            requireContext().getAttrColor(R.attr.themeStaticPrimaryLight) to requireContext().getAttrColor(R.attr.themeStaticQuaternaryLight)
        }

        binding.run {
            waves.color = bgPic
            blockedIcon.isVisible = viewState.streamBlockedCaptionVisible
            avatarStroke.background.setTint(bgColor)
            // Avatar and waves become visible only once the first view state has arrived.
            avatar.isVisible = true
            waves.isVisible = true
            subscribeBtn.isVisible = viewState.subscribeBtnVisible
            sendMessageBtn.isVisible = viewState.sendMessageBtnVisible
            streamBlockedCaption.isVisible = viewState.streamBlockedCaptionVisible
            streamBlockedCaption.text = viewState.streamBlockedCaptionText
            userInfo.setUser(viewState.formattedNick, nameColor = requireContext().getAttrColor(R.attr.themeStaticPrimaryLight))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindLabels()
        // Moves the header down by the status bar height so that it doesn't sit under the status
        // bar.
        binding.header.increaseMarginTopOnStatusHeight()
        binding.statusBarShadow.background = AppCompatResources.getDrawable(requireContext(), R.drawable.bg_post_stream_gradient)
        initRecycler()
    }
}
