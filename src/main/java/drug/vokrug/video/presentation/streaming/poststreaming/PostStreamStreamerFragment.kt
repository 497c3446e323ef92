/*
 * Shows the streamer a recap screen after a stream ends, or a blocked-stream notice if the stream
 * was blocked. Injection in onAttach fills the view model and navigation provider. onStart then
 * subscribes to the view-state flow and the navigation-command flow, running work on the IO
 * scheduler and delivering results on the UI thread. Each incoming state redraws the screen
 * through updateViewState. Rule rows and stat rows are created once per tag in the shared
 * container and updated in place afterwards.
 */
package drug.vokrug.video.presentation.streaming.poststreaming

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.lannetia.viewBinding
import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.crash.catchThrowable
import drug.vokrug.getAttrColor
import drug.vokrug.getBitmapFromView
import drug.vokrug.getCurrentDisplaySize
import drug.vokrug.handleThrowable
import drug.vokrug.imageloader.domain.ImageScaleCrop
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.ColorUtils
import drug.vokrug.uikit.increaseMarginTopOnStatusHeight
import drug.vokrug.uikit.navigation.INavigationCommandProvider
import drug.vokrug.uikit.navigation.NavigationCommand
import drug.vokrug.uikit.widget.image.showBlurServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.User
import drug.vokrug.video.R
import drug.vokrug.video.databinding.FragmentPostStreamingStreamerBinding
import drug.vokrug.disposeOnStop
import dagger.android.support.AndroidSupportInjection.inject

class PostStreamStreamerFragment : Fragment(R.layout.fragment_post_streaming_streamer) {

    /**
     * Filled by injection in onAttach and first read in onStart, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var commandsProvider: INavigationCommandProvider

    /**
     * Usable only while the fragment has a view; the lifecycle-bound subscriptions in onStart keep
     * state updates inside that window.
     */
    private val binding by viewBinding(FragmentPostStreamingStreamerBinding::bind)
    lateinit var viewModel: IPostStreamStreamerViewModel

    /**
     * Runs on every view state, so the listeners are replaced each time rather than stacked; the
     * 1000 ms debounce drops repeat taps within a second.
     */
    private fun bindButtons(streamerId: Long) {
        binding.close.setOnDebouncedClickListener(1000L) {
            requireActivity().finish()
        }
        // The profile is opened before the activity finishes, so the profile screen is launched
        // while the activity still exists.
        binding.avatar.setOnDebouncedClickListener(1000L) {
            viewModel.openProfile(requireActivity(), streamerId, STAT_TAG)
            requireActivity().finish()
        }
    }

    /**
     * Rules come straight from the view model, not from the view state, and are shown only on the
     * blocked branch.
     */
    private fun initRules() {
        viewModel.getStreamRules().forEach { rule ->
            updateRules(rule)
        }
    }

    private fun initStreamStats(viewState: PostStreamStreamerViewState) {
        viewState.items.forEach { item ->
            updateStreamStat(item)
        }
    }

    /**
     * Injection runs before super.onAttach, so both lateinit fields are set before any later
     * lifecycle callback reads them.
     */
    override fun onAttach(context: Context) {
        inject(this)
        super.onAttach(context)
    }

    /**
     * Both subscriptions are disposed on stop and recreated on each start, so a fragment returning
     * to the foreground listens again. An error is passed to handleThrowable and ends that stream
     * until the next start.
     */
    override fun onStart() {
        super.onStart()
        IOScheduler.subscribeOnIO(viewModel.getViewStatesFlow())
            .observeOn(UIScheduler.uiThread())
            .subscribe(::updateViewState, ::handleThrowable)
            .disposeOnStop(this)
        IOScheduler.subscribeOnIO(commandsProvider.commandFlow)
            .observeOn(UIScheduler.uiThread())
            .subscribe(::handleNavigationCommand, ::handleThrowable)
            .disposeOnStop(this)
    }

    /**
     * Sets only static parts: the status-bar offset, the gradient and localized labels; everything
     * that depends on data waits for the first view state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        header.increaseMarginTopOnStatusHeight()
        statusBarShadow.background = AppCompatResources.getDrawable(requireContext(), R.drawable.bg_post_stream_gradient)
        streamingHintsLabel.text = L10n.localize("post_streaming_hints_label")
        sendThanksToFansBtn.text = L10n.localize("thank_top_fans_btn")
    }

    private fun initUserPhoto(user: User, showBadge: Boolean) = with(binding) {
        avatar.setAvatar(user, showBadge = showBadge)
        // A photoId of 0 is treated as "no photo", which sends the code to the placeholder branch.
        if (user.photoId != 0L) {
            bgBlur.showBlurServerImage(
                ImageType.AVATAR.getBigSizeRef(user.photoId),
                ShapeProvider.ORIGINAL,
                50,
                scaleCrop = ImageScaleCrop.CROP_CENTER
            )
        } else {
            // No photo: blur the placeholder drawn over the nick color
            catchThrowable {
                bgBlur.setBackgroundColor(ColorUtils.getColorByNick(user.nick))
                bgBlur.setImageResource(if (user.isMale) R.drawable.ic_empty_male else R.drawable.ic_empty_female)
                // The view is rendered into a bitmap the size of the current display, blurred by
                // the view model, and then shown in place of the placeholder.
                val displaySize = getCurrentDisplaySize(requireActivity())
                val bitmap = getBitmapFromView(bgBlur, displaySize.x, displaySize.y)
                bgBlur.setImageBitmap(viewModel.blurImage(bitmap))
            }
        }
    }

    private fun updateRules(rule: StreamRuleItemView.Rule) {
        // Looks up a row tagged with the rule name; only if none exists is a new row created,
        // tagged and appended. Repeated states therefore update the same row instead of adding
        // duplicates.
        val view = binding.itemsContainter.findViewWithTag<StreamRuleItemView>(rule.name)
            ?: StreamRuleItemView(requireContext()).apply {
                tag = rule.name
                binding.itemsContainter.addView(this)
            }
        view.setupRule(rule)
    }

    private fun updateStreamStat(itemViewState: PostStreamStreamerViewModel.ItemViewState) {
        // Same lookup-or-create pattern as updateRules, keyed by itemName, in the same container.
        val view = binding.itemsContainter.findViewWithTag<StreamStatItemView>(itemViewState.itemName)
            ?: StreamStatItemView(requireContext()).apply {
                tag = itemViewState.itemName
                binding.itemsContainter.addView(this)
            }
        view.setupView(itemViewState)
    }

    /**
     * Example: with isBlocked = true, the blocked caption and icon show, the post-stream caption
     * hides, the avatar, stroke and waves are tinted red, and rule rows are filled in. With false,
     * the primary and quaternary colors are used and stat rows are filled in. The values from the
     * branch are the last ones written, so they decide what is shown.
     */
    fun updateViewState(viewState: PostStreamStreamerViewState) = with(binding) {
        bindButtons(viewState.user.userId)
        with(userInfo) {
            setUser(
                userName = viewState.formattedNick,
                nameColor = requireContext().getAttrColor(R.attr.themeStaticPrimaryLight)
            )
        }
        streamTime.text = viewState.streamTime
        streamBlockedCaption.isVisible = viewState.isBlocked
        postStreamCaption.isVisible = !viewState.isBlocked
        blockedIcon.isVisible = viewState.isBlocked
        val tintColor = requireContext().getAttrColor(if (viewState.isBlocked) R.attr.themeTintsRed else R.attr.themeStaticPrimaryLight)
        avatar.background.setTint(tintColor)
        waves.color = requireContext().getAttrColor(if (viewState.isBlocked) R.attr.themeTintsRed else R.attr.themeStaticQuaternaryLight)
        if (viewState.isBlocked) {
            streamBlockedCaption.text = L10n.localize("streaming_error_violation_reason")
            postStreamCaption.isVisible = false
            avatar.background.setTint(requireContext().getAttrColor(R.attr.themeTintsRed))
            waves.color = requireContext().getAttrColor(R.attr.themeTintsRed)
            blockedIcon.isVisible = true
            avatarStroke.background.setTint(requireContext().getAttrColor(R.attr.themeTintsRed))
            initUserPhoto(viewState.user, showBadge = false)
            initRules()
        } else {
            postStreamCaption.text = viewState.postStreamCaption
            avatar.background.setTint(requireContext().getAttrColor(R.attr.themeStaticPrimaryLight))
            waves.color = requireContext().getAttrColor(R.attr.themeStaticQuaternaryLight)
            blockedIcon.isVisible = false
            avatarStroke.background.setTint(requireContext().getAttrColor(R.attr.themeStaticPrimaryLight))
            initUserPhoto(viewState.user, showBadge = false)
            initStreamStats(viewState)
        }
        avatar.isVisible = true
        waves.isVisible = true
        streamingHintsLabel.isVisible = viewState.streamingHintsViewState.isVisible
        streamingHintsContainer.isVisible = viewState.streamingHintsViewState.isVisible
        streamingHints.setupView(viewState.streamingHintsViewState)
        sendThanksToFansBtn.isVisible = viewState.thankTopFansButtonVisible
        // Replaced on each state, so the tap always uses the current fragment manager.
        sendThanksToFansBtn.setOnDebouncedClickListener { viewModel.showTopFansMessagingBs(parentFragmentManager) }
        // Opens the sheet with no tap. The extra true argument separates this automatic opening
        // from a user tap.
        if (viewState.autoTriggerTopFansMessagingBs) {
            viewModel.showTopFansMessagingBs(parentFragmentManager, true)
        }
    }

    private fun handleNavigationCommand(command: NavigationCommand) {
        // Only a To command with the show_fans_for_streamer action is handled; all other commands
        // are silently ignored.
        if (command is NavigationCommand.To && command.directions.actionId == R.id.show_fans_for_streamer) {
            UnifyStatistics.clientScreenFanList(true, "stream", "current")
            // Navigation goes through the NavController of the nav_host_fragment view found inside
            // this fragment's layout, after the fan-list screen event is logged.
            binding.root.findViewById<View>(R.id.nav_host_fragment).findNavController().navigate(command.directions)
        }
    }

    companion object {

        /**
         * Passed to openProfile as the statistics source when the avatar is tapped.
         */
        private const val STAT_TAG = "recapStreamTop"

        /**
         * Stores the stream id in the fragment arguments under BUNDLE_STREAM_ID, which Android
         * keeps when it recreates the fragment.
         */
        fun create(streamId: Long): PostStreamStreamerFragment =
            PostStreamStreamerFragment().apply {
                arguments = bundleOf(BUNDLE_STREAM_ID to streamId)
            }

        @JvmStatic
        val TAG: String = PostStreamStreamerFragment::class.java.simpleName

        const val BUNDLE_STREAM_ID = "stream_id"
    }

}
