/*
 * Shows a stream's viewers list as a modal bottom sheet whose content is a Compose screen driven
 * by the view model. `show` stores the stream id in the arguments, and `onCreate` hands it to the
 * view model. Each start installs a sheet behavior whose hidden state dismisses the dialog. It
 * also subscribes to the view model's navigation intents, toasts and complaint actions, and to
 * actions picked in the per-user action sheet, which are turned into intents and sent back to the
 * view model. The view model is cleared on destroy.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.ViewPagerBottomSheetBehavior
import com.lannetia.viewBinding
import drug.vokrug.R
import drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment
import drug.vokrug.databinding.BsViewersListBinding
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.CommandProcessorBasedActionListBottomSheet
import drug.vokrug.uikit.modalactions.getActionsFlow
import drug.vokrug.video.R as VideoR
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator
import drug.vokrug.L10n
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.onStop

class ViewersListBottomSheet : DaggerBottomSheetDialogFragment<IStreamUsersViewModel>() {

    /**
     * Must be assigned before any navigation intent or complaint action arrives, since every
     * navigation path reads it.
     */
    lateinit var navigator: IVideoStreamNavigator

    private val binding by viewBinding(BsViewersListBinding::bind)

    /**
     * Lazy and first read in `onCreate`, so the arguments must already be set by `show`; absent
     * arguments give 0.
     */
    private val streamId by lazy { getStreamIdFromArguments() }

    /**
     * Assigned only in `setUpScroll`, and read again in `onStop`, so that method must have reached
     * its assignment by then.
     */
    private lateinit var behavior: BottomSheetBehavior<View>

    private val bottomSheetCallback = ViewersListBottomSheetCallback()

    inner class ViewersListBottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        // Only the hidden state acts, so dragging the sheet fully down closes the dialog itself.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_HIDDEN -> {
                    dismiss()
                }
                else -> {
                    /* do nothing */
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            /* do nothing */
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, VideoR.style.ModalSheetBottom)
        // Gives the view model its stream before the view or any subscription exists.
        viewModel.setStreamId(streamId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.bs_viewers_list, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.clear()
    }

    override fun onStart() {
        super.onStart()
        setUpScroll()
        setUpShowUsersNavigationInfo()
        setupShowToast()
        // Actions picked in the per-user sheet reach this sheet through the activity's actions
        // flow, filtered by type, converted to intents and executed; the subscription is disposed
        // on stop.
        requireActivity()
            .getActionsFlow(StreamUserBSAction::class.java)
            .map(::convertBottomSheetAction)
            .subscribeDefault(::executeIntent)
            .disposeBy(lifecycle.onStop)

        viewModel.getActionFlow()
            .subscribeDefault(::handleUserNavigationAction)
            .disposeBy(lifecycle.onStop)
    }

    override fun onStop() {
        super.onStop()
        // `onStart` adds the callback again on every start, so removing it here keeps a single
        // registration per start cycle.
        behavior.removeBottomSheetCallback(bottomSheetCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setContent {
            ViewersListBottomSheetScreen(viewModel)
        }
    }

    /**
     * Shown on the parent manager, beside this sheet; its chosen actions come back through the
     * actions flow subscribed in `onStart`.
     */
    private fun showUserActionsSheet(args: StreamUserActionsBSArgs) {
        val sheet: CommandProcessorBasedActionListBottomSheet<StreamUserBSAction, StreamUserActionsBSArgs> =
            StreamUserActionsBS()
        sheet.show(parentFragmentManager, args)
    }

    private fun handleNavigationIntent(action: StreamUsersNavigationIntent) {
        when (action) {
            is StreamUsersNavigationIntent.ShowModeratorsInfo -> {
                navigator.showModerationInfoBottomSheet(parentFragmentManager, action.streamId)
            }
            is StreamUsersNavigationIntent.ShowUserInfo -> {
                navigator.showUserInfo(requireActivity(), action.userId, action.streamId, action.statSource)
            }
            is StreamUsersNavigationIntent.ShowViewerOptions -> {
                // Fetches the per-user arguments first and opens the action sheet only once they
                // arrive.
                viewModel.getStreamerUserListItemArgs(action.userId)
                    .subscribeDefault(::showUserActionsSheet)
            }
            is StreamUsersNavigationIntent.ShareStream -> {
                navigator.share(parentFragmentManager, action.streamId, action.source)
            }
        }
    }

    private fun handleUserNavigationAction(action: StreamUserNavigationAction) {
        // Uses the same "viewers_list" source label that `executeIntent` passes.
        navigator.showComplaintOnStreamUserBottomSheet(requireActivity(), action.userId, action.streamId, "viewers_list")
    }

    private fun convertBottomSheetAction(action: StreamUserBSAction): StreamUsersIntent {
        return ViewersListUserActionIntentConverter.convert(action, requireActivity())
    }

    private fun setUpShowUsersNavigationInfo() {
        viewModel.showUserNavigationInfo()
            .subscribeDefault(::handleNavigationIntent)
            .also { it.storeToComposite(onStartSubscription) }
    }

    private fun executeIntent(intent: StreamUsersIntent) {
        viewModel.execute(intent, "viewers_list")
    }

    private fun getStreamIdFromArguments(): Long {
        // The key must match the one written in `show`; the nullable cast lets missing arguments
        // fall through to 0.
        val args = arguments?.get("ViewersListBottomSheetArguments") as ViewersListBSArgs?
        return args?.streamId ?: 0L
    }

    private fun setUpScroll() {
        (binding.root.parent as? View)?.let {
            // Returns without touching `behavior` when the sheet's parent is not laid out in a
            // CoordinatorLayout.
            val layoutParams = (it.layoutParams as? CoordinatorLayout.LayoutParams) ?: return
            // Passes the resource id of the maximum height dimension to the behavior.
            val behavior = ViewPagerBottomSheetBehavior<View>(
                VideoR.dimen.streamer_fans_bottom_sheet_max_height
            )
            layoutParams.behavior = behavior
            // `from` reads back the behavior just set on the layout params, so the callback
            // attaches to that same instance.
            this.behavior = BottomSheetBehavior.from(it)
            this.behavior.addBottomSheetCallback(bottomSheetCallback)
        }
    }

    private fun setupShowToast() {
        viewModel.getShowToastFlow()
            .subscribeDefault { showToast(it) }
            .also { it.storeToComposite(onStartSubscription) }
    }

    private fun showToast(l10nKey: String) {
        // The key is localized at display time.
        Toast.makeText(requireContext(), L10n.localize(l10nKey), Toast.LENGTH_SHORT).show()
    }

    /**
     * Writes the arguments before showing, so the lazy `streamId` finds them in `onCreate`; the
     * class's simple name is the fragment tag.
     */
    fun show(fragmentManager: FragmentManager, streamId: Long) {
        val args = ViewersListBSArgs(streamId)
        arguments = bundleOf("ViewersListBottomSheetArguments" to args)
        show(fragmentManager, ViewersListBottomSheet::class.simpleName)
    }
}
