/*
 * Shows a stream user's mini profile as a floating bottom sheet, with avatar, texts, badge, a
 * stats bar, primary, secondary and moderation buttons. Dependencies are injected in onAttach,
 * click listeners are set in onViewCreated, and onStart subscribes to five Rx streams, each handed
 * to disposeWith(this). Button clicks become intents for viewModel, which answers with view states
 * drawn by applyViewState and with actions that processAction sends to the navigators or to a
 * nested StreamUserActionsBS. Actions picked in that nested sheet come back through
 * getActionsFlow, are converted to StreamUsersIntent and go to streamUsersViewModel.
 */
package drug.vokrug.video.presentation.bottomsheets.miniprofile

import android.app.Activity
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import com.lannetia.getViewLifecycleOwnerOrNull
import com.lannetia.isViewBindingAvailable
import com.lannetia.viewBinding
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.capitalize
import drug.vokrug.disposeWith
import drug.vokrug.handleThrowable
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.setVisibility
import drug.vokrug.activity.IProfileNotificationsViewModel
import drug.vokrug.activity.profile.ProfileUtils
import drug.vokrug.databinding.StreamContextMenuLayoutBinding
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.FloatingBSDialogFragment
import drug.vokrug.uikit.modalactions.getActionsFlow
import drug.vokrug.utils.MessageBuilder
import drug.vokrug.video.R
import drug.vokrug.video.presentation.bottomsheets.viewerslist.IStreamUsersViewModel
import drug.vokrug.video.presentation.bottomsheets.viewerslist.StreamUserActionsBS
import drug.vokrug.video.presentation.bottomsheets.viewerslist.StreamUserBSAction
import drug.vokrug.video.presentation.bottomsheets.viewerslist.StreamUsersIntent
import drug.vokrug.video.presentation.bottomsheets.viewerslist.ViewersListUserActionIntentConverter
import drug.vokrug.video.presentation.navigation.IVideoStreamModerNavigator
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class StreamMiniProfileBottomSheet(
    val args: StreamUserBSArgs
) : FloatingBSDialogFragment() {

    private val binding by viewBinding(StreamContextMenuLayoutBinding::bind)
    @Inject
    lateinit var viewModel: IStreamMiniProfileBSViewModel
    @Inject
    lateinit var streamUsersViewModel: IStreamUsersViewModel
    @Inject
    lateinit var moderNavigator: IVideoStreamModerNavigator
    @Inject
    lateinit var navigator: IVideoStreamNavigator
    @Inject
    lateinit var primaryActionResProvider: IPrimaryActionResProvider
    @Inject
    lateinit var profileNotificationsViewModel: IProfileNotificationsViewModel

    /**
     * Injection runs before super.onAttach so the lateinit fields are set before any lifecycle
     * callback reads them; reading one uninjected throws UninitializedPropertyAccessException.
     */
    override fun onAttach(activity: Activity) {
        AndroidSupportInjection.inject(this)
        super.onAttach(activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BSDialogFragment)
        return inflater.inflate(drug.vokrug.R.layout.stream_context_menu_layout, container, true)
    }

    override fun onStart() {
        super.onStart()
        // Receives only StreamUserBSAction items from the activity-level actions flow, the same
        // type the nested actions sheet offers; requireActivity inside map throws if the fragment
        // has been detached when an item arrives.
        getActionsFlow(requireActivity(), StreamUserBSAction::class.java)
            .observeOn(UIScheduler.uiThread())
            .map { ViewersListUserActionIntentConverter.convert(it, requireActivity()) }
            .subscribe({ onUserOptionActionSelected(it) }, { handleThrowable(it) })
            .disposeWith(this)

        // Work is subscribed on the IO scheduler but results are observed on the UI thread,
        // because applyViewState writes straight into views; the three streams below follow the
        // same pattern.
        viewModel.viewStateFlow
            .subscribeOnIO()
            .observeOn(UIScheduler.uiThread())
            .subscribe({ applyViewState(it) }, { handleThrowable(it) })
            .disposeWith(this)

        viewModel.actionsFlow
            .subscribeOnIO()
            .observeOn(UIScheduler.uiThread())
            .subscribe({ processAction(it) }, { handleThrowable(it) })
            .disposeWith(this)

        // Each emission is destructured as a (userId, streamId) pair and opens a complaint sheet
        // tagged "viewers_list".
        streamUsersViewModel.actionFlow
            .subscribeOnIO()
            .observeOn(UIScheduler.uiThread())
            .subscribe({ (userId, streamId) -> showComplaint(userId, streamId) }, { handleThrowable(it) })
            .disposeWith(this)

        profileNotificationsViewModel.streamNotificationsViewState
            .subscribeOnIO()
            .observeOn(UIScheduler.uiThread())
            .subscribe({
                // Both flags on gives the plain bell, both off the crossed bell, and exactly one
                // on (for example posts true, streams false) the edit bell.
                val iconRes = when {
                    it.notifyOnPosts && it.notifyOnStreams -> drug.vokrug.R.drawable.ic_notification_bell
                    !it.notifyOnPosts && !it.notifyOnStreams -> drug.vokrug.R.drawable.ic_notification_bell_off
                    else -> drug.vokrug.R.drawable.ic_notification_bell_edit
                }
                binding.toggleNotificationsButton.setIconResource(iconRes)
            }, { handleThrowable(it) })
            .disposeWith(this)

        // Called only after the subscription above is in place, with the user shown in this sheet.
        profileNotificationsViewModel.updateUser(args.userId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Primary and secondary clicks share onClick and a 600 ms debounce; the close button uses
        // the listener's default interval.
        binding.primaryActionButton.setOnDebouncedClickListener(600L) { onClick(it) }
        binding.btnClose.setOnDebouncedClickListener { dismiss() }
        binding.secondaryAction.setOnDebouncedClickListener(600L) { onClick(it) }
        super.onViewCreated(view, savedInstanceState)
        // The stream id is passed on every view creation, which happens before onStart opens the
        // subscriptions.
        streamUsersViewModel.setStreamId(args.streamId)
    }

    /**
     * Secondary button visibility is set inside updateMainProfileInfo, and primary button styling
     * in updatePrimaryButton.
     */
    private fun applyViewState(state: StreamMiniProfileViewState) {
        updateMainProfileInfo(state)
        updateBottomBar(state.stats)
        updatePrimaryButton(state.primaryButtonState)
        updateModerButton(state.moderActionVisible)
    }

    /**
     * Matches the clicked view by identity against binding views; any other view maps to null, so
     * nothing is executed.
     */
    private fun onClick(it: View) {
        when (it) {
            binding.primaryActionButton -> StreamMiniProfileIntents.PrimaryAction
            binding.secondaryAction -> StreamMiniProfileIntents.ShowActions
            else -> null
        }?.let { viewModel.execute(it) }
    }

    /**
     * Every intent carries the source tag "mini_profile". The sheet closes after each intent
     * except LoadNextViewersPage, which leaves it open.
     */
    private fun onUserOptionActionSelected(command: StreamUsersIntent) {
        streamUsersViewModel.execute(command, "mini_profile")
        if (command is StreamUsersIntent.LoadNextViewersPage) return
        dismiss()
    }

    private fun processAction(action: StreamMiniProfileActions) {
        when (action) {
            is StreamMiniProfileActions.ShowActionsBottomSheet -> {
                // Shown on childFragmentManager, so the actions sheet is nested inside this
                // fragment rather than the activity.
                val bs = StreamUserActionsBS()
                bs.show(childFragmentManager, action.actionsBSArgs)
            }
            is StreamMiniProfileActions.ShowComplaint -> {
                navigator.showComplaintOnStreamUserBottomSheet(
                    requireActivity(),
                    action.userId,
                    action.streamId,
                    "mini_profile"
                )
            }
            is StreamMiniProfileActions.ShowModerBlockCommentator -> {
                // If the fragment is no longer attached, getActivity is null and the action is
                // dropped without feedback.
                val activity = getActivity() ?: return
                moderNavigator.showModerBlockCommentatorBottomSheet(activity, action.userId, action.streamId)
            }
            is StreamMiniProfileActions.ShowModerBlockStreamer -> {
                val activity = getActivity() ?: return
                // Blocking a streamer needs both the hosting activity and the dialog's owner
                // activity; if there is no dialog or no owner, nothing is shown.
                val streamerActivity = this.dialog?.ownerActivity ?: return
                moderNavigator.showModerBlockStreamerBottomSheet(
                    activity,
                    streamerActivity,
                    action.streamerId,
                    action.streamId
                )
            }
        }
    }

    private fun showComplaint(userId: Long, streamId: Long) {
        val activity = getActivity() ?: return
        navigator.showComplaintOnStreamUserBottomSheet(activity, userId, streamId, "viewers_list")
    }

    private fun updateBottomBar(stats: StreamUserBSStatsBarViewState) {
        // Subscriber and subscription labels are localized, then capitalized; the donation label's
        // key comes from the state, not a fixed key.
        val followersTitle = L10n.localize("of_subscribers").capitalize()
        val followTitle = L10n.localize("of_subscriptions").capitalize()
        with(binding.bottomBar) {
            donated.init(stats.donated, L10n.localize(stats.donationTitle))
            friends.init(stats.friends, L10n.localize("of_friends"))
            subscribers.init(stats.subscribers, followersTitle)
            subscriptions.init(stats.follows, followTitle)
        }
    }

    private fun updateMainProfileInfo(state: StreamMiniProfileViewState) {
        // Avatar loading is posted to the view's queue, and by the time it runs the view may be
        // destroyed, so the binding is touched only if it is still available.
        binding.avatar.post {
            if (isViewBindingAvailable(lifecycle, getViewLifecycleOwnerOrNull())) {
                ProfileUtils.loadAva(
                    state.photoId,
                    binding.avatar,
                    state.nick,
                    state.isMale,
                    false
                )
            }
        }

        binding.userId.text = L10n.localize("streaming_streamer_id", state.userId.toString())
        binding.nick.text = MessageBuilder.build(state.nick, IRichTextInteractor.BuildType.SMILES)
        binding.username.text = MessageBuilder.build(state.name, IRichTextInteractor.BuildType.SMILES)
        binding.sexAge.text = state.sexAge
        binding.city.text = state.cityTitle
        binding.badge.init(state.badgeId, binding, false, false)
        // Read after badge.init, so the frame follows whatever visibility init gave the badge.
        binding.badgeFrame.visibility = binding.badge.visibility

        // The secondary button follows the primary button's Hidden state. Its icon is reset to the
        // actions list style on every state update.
        binding.secondaryAction.visibility = if (state.primaryButtonState is StreamMiniProfilePrimaryButtonState.Hidden) View.GONE else View.VISIBLE
        updateSecondaryButton(StreamMiniProfileViewState.ContextActionIconState.ActionsList)
        binding.vipIcon.visibility = if (!state.vipVisible) View.GONE else View.VISIBLE
    }

    private fun updateModerButton(visible: Boolean) {
        binding.moderationAction.setVisibility(visible)
    }

    private fun updatePrimaryButton(state: StreamMiniProfilePrimaryButtonState) {
        // Visibility is set before the early returns, so a Hidden state or a missing context still
        // updates it.
        binding.primaryActionButton.visibility = if (state is StreamMiniProfilePrimaryButtonState.Hidden) View.GONE else View.VISIBLE
        // Hidden on every state update, while its icon is still refreshed by the notifications
        // subscription in onStart.
        binding.toggleNotificationsButton.visibility = View.GONE

        val context = context ?: return
        if (state is StreamMiniProfilePrimaryButtonState.Hidden) return
        // Each provider call may return null, and then that attribute keeps its previous value
        // instead of being reset.
        primaryActionResProvider.getPrimaryActionBackgroundColor(state, context)?.let {
            binding.primaryActionButton.setBackgroundColor(it)
        }
        primaryActionResProvider.getPrimaryActionIconResId(state)?.let {
            binding.primaryActionButton.setIconResource(it)
        }
        primaryActionResProvider.getPrimaryActionText(state)?.let {
            binding.primaryActionButton.text = it
        }
        primaryActionResProvider.getPrimaryActionContentColor(state, context)?.let {
            // One content color tints both the icon and the text.
            binding.primaryActionButton.iconTint = ColorStateList.valueOf(it)
            binding.primaryActionButton.setTextColor(it)
        }
    }

    private fun updateSecondaryButton(iconState: StreamMiniProfileViewState.ContextActionIconState) {
        binding.secondaryAction.apply {
            setImageResource(
                when (iconState) {
                    StreamMiniProfileViewState.ContextActionIconState.ComplaintOnly -> R.drawable.ic_alert_octagon
                    StreamMiniProfileViewState.ContextActionIconState.ActionsList -> R.drawable.ic_more_vertical_square
                }
            )
            // ComplaintOnly gets its end margin from a dimension resource, and ActionsList gets 0.
            // The layout params are assigned back so the view lays out again with the new margin;
            // if the params are not MarginLayoutParams, the margin is left unchanged.
            val endMargin = when (iconState) {
                StreamMiniProfileViewState.ContextActionIconState.ComplaintOnly -> resources.getDimensionPixelSize(drug.vokrug.R.dimen.streaming_mini_profile_complaint_icon_margin_end)
                StreamMiniProfileViewState.ContextActionIconState.ActionsList -> 0
            }
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.marginEnd = endMargin
                layoutParams = it
            }
        }
    }
}
