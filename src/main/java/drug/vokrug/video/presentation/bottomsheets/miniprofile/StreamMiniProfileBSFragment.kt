/*
 * Shows a stream user's mini profile as a floating bottom sheet drawn with Compose. Its arguments
 * travel in the fragment's Bundle, and injected view models supply the sheet's state and
 * stream-user actions. Between onStart and onStop it listens to three sources: user option actions
 * from the activity, complaint actions from the users view model, and Dismiss intents.
 */
package drug.vokrug.video.presentation.bottomsheets.miniprofile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.core.os.bundleOf
import drug.vokrug.IOScheduler
import drug.vokrug.UIScheduler
import drug.vokrug.subscribeDefault
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.FloatingBSDialogFragment
import drug.vokrug.uikit.compose.createComposeView
import drug.vokrug.uikit.modalactions.getActionsFlow
import drug.vokrug.video.R
import drug.vokrug.video.presentation.bottomsheets.miniprofile.compose.StreamMiniProfileBSView
import drug.vokrug.video.presentation.bottomsheets.miniprofile.model.StreamMiniProfileBSIntents
import drug.vokrug.video.presentation.bottomsheets.viewerslist.IStreamUsersViewModel
import drug.vokrug.video.presentation.bottomsheets.viewerslist.StreamUserBSAction
import drug.vokrug.video.presentation.bottomsheets.viewerslist.StreamUsersIntent
import drug.vokrug.video.presentation.bottomsheets.viewerslist.ViewersListUserActionIntentConverter
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers
import javax.inject.Inject

private const val BUNDLE_ARGS = "args"

class StreamMiniProfileBSFragment() : FloatingBSDialogFragment() {

    /**
     * Stores the args in the argument Bundle rather than in a field, because the framework
     * recreates fragments through the no-argument constructor and only the Bundle survives.
     */
    constructor(args: StreamUserBSArgs) : this() {
        arguments = bundleOf(BUNDLE_ARGS to args)
    }

    /**
     * Read from the Bundle on each access; requireArguments throws if the fragment was created
     * without arguments.
     */
    val args: StreamUserBSArgs get() = requireArguments().getSerializable(BUNDLE_ARGS) as StreamUserBSArgs

    @Inject lateinit var viewModel: IStreamMiniProfileBSViewModel
    @Inject lateinit var streamUsersViewModel: IStreamUsersViewModel
    @Inject lateinit var navigator: IVideoStreamNavigator

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit fields are set before any later
        // lifecycle callback reads them.
        dagger.android.support.AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setStyle(STYLE_NO_FRAME, R.style.BSDialogFragment)
        return createComposeView(true) {
            StreamMiniProfileBSContent(args.userId, args.forceSubscribeButton)
        }
    }

    /**
     * The sheet's content for this user: the view model's state drawn by StreamMiniProfileBSView,
     * its intents sent back to the view model.
     */
    @Composable
    private fun StreamMiniProfileBSContent(userId: Long, forceSubscribeButton: Boolean) {
        // Keying on both values discards this group's remembered state and collects the view state
        // afresh when the sheet shows another user or flag.
        key(userId, forceSubscribeButton) {
            val state by viewModel.getViewState()
            StreamMiniProfileBSView(state = state, onIntent = viewModel::sendIntent)
        }
    }

    override fun onStart() {
        super.onStart()
        // each subscription is disposed together with the fragment lifecycle
        requireActivity().getActionsFlow(StreamUserBSAction::class.java)
            .observeOn(UIScheduler.uiThread())
            .map { ViewersListUserActionIntentConverter.convert(it, requireActivity()) }
            .subscribeWithLogError(::onUserOptionActionSelected)
            .disposeBy(lifecycle.disposers.onStop)

        // Reports from the users view model open the complaint sheet for that user and stream,
        // tagged with the same "mini_profile" source used in onUserOptionActionSelected.
        IOScheduler.subscribeOnIO(streamUsersViewModel.getActionFlow())
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault {
                navigator.showComplaintOnStreamUserBottomSheet(requireActivity(), it.userId, it.streamId, "mini_profile")
            }
            .disposeBy(lifecycle.disposers.onStop)

        // Only Dismiss intents reach this subscriber; other intents are ignored here, and the
        // filtered stream is subscribed on the IO scheduler but dismisses on the UI thread.
        IOScheduler.subscribeOnIO(
            viewModel.intentsFlow
                .filter {
                    when (it) {
                        is StreamMiniProfileBSIntents.Dismiss -> true
                        else -> false
                    }
                }
        )
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault { dismiss() }
            .disposeBy(lifecycle.disposers.onStop)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs before onStart, so the stream id is set before onStart subscribes to
        // the users view model's action flow.
        streamUsersViewModel.setStreamId(args.streamId)
    }

    /**
     * Every intent goes to the view model first; paging and complaint intents then keep the sheet
     * open, while any other option closes it.
     */
    fun onUserOptionActionSelected(intent: StreamUsersIntent) {
        streamUsersViewModel.execute(intent, "mini_profile")
        when (intent) {
            is StreamUsersIntent.LoadNextViewersPage,
            is StreamUsersIntent.ComplaintOnUser -> {
                // do nothing
            }
            else -> dismiss()
        }
    }
}
