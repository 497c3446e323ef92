/*
 * Shows the chats of one folder as a paged list, plus a loader or an empty-state sticker depending
 * on the list state. Once the view exists, the view model's state stream decides which of these is
 * visible and asks for chats when the list is empty but more remain. Its list stream feeds the
 * adapter. While the fragment is resumed, navigation commands and bottom-sheet chat actions are
 * sent on to the injected navigator. The adapter is built in onViewCreated and carries a data
 * observer that keeps the list pinned to its top row as items change.
 */
package drug.vokrug.messaging.chatlist.presentation

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lannetia.getViewLifecycleOwnerOrNull
import com.lannetia.isViewBindingAvailable
import com.lannetia.viewBinding

import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.invites.IInvitesUseCases
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.ChatAction
import drug.vokrug.messaging.chat.presentation.bottomsheet.ChatBSAction
import drug.vokrug.messaging.chatfolders.domain.ChatFolderType
import drug.vokrug.messaging.chatlist.domain.IChatsListUseCases
import drug.vokrug.messaging.chatlist.presentation.adapter.ChatsListAdapter
import drug.vokrug.messaging.chatlist.presentation.viewmodel.IChatListViewModel
import drug.vokrug.messaging.databinding.MaterialFragmentChatsBinding
import drug.vokrug.setVisibility
import drug.vokrug.subscribeDefault
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.IScrollable
import drug.vokrug.uikit.modalactions.ModalActionsViewModel
import drug.vokrug.uikit.navigation.INavigationCommandProvider
import drug.vokrug.uikit.navigation.NavigationCommand
import drug.vokrug.uikit.recycler.EndlessRecyclerView
import drug.vokrug.uikit.recycler.setOnLoadMore
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.vip.IVipBenefitsUseCase

import javax.inject.Inject

/**
 * Implements IScrollable, so a host can jump the list back to its first row through scrollToBegin.
 */
class ChatListFragment : DaggerBaseFragment<IChatListViewModel>(R.layout.material_fragment_chats), IScrollable {

    companion object {
        /* BUNDLE */
        const val BUNDLE_CHAT_FOLDER_ID = "drug.vokrug.messaging.chatlist.BUNDLE_CHAT_FOLDER"

        /* STATICS */
        const val EMPTY_STATE_STICKER_ID = 656L

        /**
         * The folder id travels in the arguments bundle so that chatFolderId can read it back
         * lazily.
         */
        @JvmStatic
        fun create(chatFolderId: Long) = ChatListFragment().apply {
            arguments = bundleOf(BUNDLE_CHAT_FOLDER_ID to chatFolderId)
        }
    }

    @Inject
    lateinit var commandProvider: INavigationCommandProvider

    @Inject
    lateinit var invitesUseCases: IInvitesUseCases

    @Inject
    lateinit var vipBenefitsUseCase: IVipBenefitsUseCase

    @Inject
    lateinit var chatListUseCases: IChatsListUseCases

    @Inject
    lateinit var navigator: IChatsListNavigator

    @Inject
    lateinit var modalActionsViewModel: ModalActionsViewModel

    /**
     * Created in onViewCreated and set to null in onDestroyView, so list updates that arrive
     * without a view reach no adapter.
     */
    private var chatsListAdapter: ChatsListAdapter? = null
    private val binding by viewBinding(MaterialFragmentChatsBinding::bind)
    /**
     * Falls back to -1 when the key is missing; requireArguments throws if the fragment has no
     * arguments at all.
     */
    private val chatFolderId by lazy { requireArguments().getLong(BUNDLE_CHAT_FOLDER_ID, -1) }

    /**
     * Kept in a field so onDestroy can unregister the same instance that was registered.
     */
    private var adapterObserver: RecyclerView.AdapterDataObserver? = null

    private fun createAdapter(): ChatsListAdapter {
        // Clicks and long clicks go straight to the view model through bound method references.
        return ChatsListAdapter(requireContext(), layoutInflater, viewModel::onItemClicked, viewModel::onLongClick, invitesUseCases, vipBenefitsUseCase)
    }

    /**
     * Each callback re-scrolls to row 0 only when row 0 was fully visible, so a user who scrolled
     * down is not pulled back up. For example, a chat moving from position 5 to 0 stays on screen
     * when the user was at the top.
     */
    private fun createAdapterObserver(): RecyclerView.AdapterDataObserver {
        return object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                // The layout manager is null when the view binding is unavailable, and then the
                // change is ignored.
                val layoutManager = layoutManager ?: return
                if (itemCount > 0) {
                    val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                    // findFirstCompletelyVisibleItemPosition returns 0 only when the top row is
                    // shown whole.
                    if (firstVisibleItemPosition == 0) {
                        layoutManager.scrollToPosition(0)
                    }
                }
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                val layoutManager = layoutManager ?: return
                // Only insertions at the head of the list can push the top row out of view here.
                if (positionStart == 0 && itemCount > 0) {
                    val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                    if (firstVisibleItemPosition == 0) {
                        layoutManager.scrollToPosition(0)
                    }
                }
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                val layoutManager = layoutManager ?: return
                // Only moves that land at position 0 trigger the re-scroll.
                if (itemCount > 0 && toPosition == 0) {
                    val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                    if (firstVisibleItemPosition == 0) {
                        layoutManager.scrollToPosition(0)
                    }
                }
            }
        }
    }

    /**
     * Guards binding access with a lifecycle check, so adapter callbacks that fire outside the
     * view's lifetime get null instead of touching the binding.
     */
    private val layoutManager: LinearLayoutManager?
        get() = if (lifecycle.isViewBindingAvailable(getViewLifecycleOwnerOrNull())) {
            binding.chatsList.layoutManager as? LinearLayoutManager
        } else {
            null
        }

    private fun handleChatActions() {
        // Each chat bottom-sheet action becomes a Completable from the navigator.
        // flatMapCompletable lets several of them run at once, and errors are only logged.
        onResumeSubscription.add(
            IOScheduler.subscribeOnIO(modalActionsViewModel.getActionFlowable(ChatBSAction::class.java))
                .flatMapCompletable { action -> navigator.handleChatBSAction(action, requireActivity()) }
                .subscribeWithLogError()
        )
    }

    private fun handleChatListUpdates() {
        // Subscribed in onStart; the state is computed on the IO scheduler and applied on the UI
        // thread.
        onStartSubscription.add(
            IOScheduler.subscribeOnIO(viewModel.getChatListStateFlow())
                .observeOn(UIScheduler.uiThread())
                .subscribeDefault { listState ->
                    val emptyList = listState.chatListSize == 0
                    // Branches are checked in order. For example, size 0 with hasMore true
                    // requests chats and shows the loader even when inviteVisible is set. Size 0
                    // with hasMore false shows the empty view. Any non-zero size hides both.
                    when {
                        emptyList && listState.chatListHasMore -> {
                            // Each empty emission that still has more chats triggers another
                            // request, so the first page is fetched without a scroll event.
                            viewModel.requestChats()

                            setVisibleLoader(true)
                            setVisibleEmptyStateView(false)
                        }
                        (emptyList && !listState.chatListHasMore) || (emptyList && listState.inviteVisible) -> {
                            setVisibleLoader(false)
                            setVisibleEmptyStateView(true)
                        }
                        !emptyList -> {
                            setVisibleLoader(false)
                            setVisibleEmptyStateView(false)
                        }
                    }
                }
        )

        onStartSubscription.add(
            IOScheduler.subscribeOnIO(viewModel.getChatListFlow())
                .observeOn(UIScheduler.uiThread())
                .subscribeDefault { newList ->
                    chatFolderId
                    newList.size
                    // The safe call drops lists that arrive after onDestroyView has cleared the
                    // adapter.
                    chatsListAdapter?.submitList(newList)
                }
        )
    }

    private fun handleNavigationCommands() {
        // Only NavigationCommand.To commands are handled, chosen by actionId; any other id is
        // ignored.
        onResumeSubscription.add(
            commandProvider.commandFlow
                .observeOn(UIScheduler.uiThread())
                .ofType(NavigationCommand.To::class.java)
                .subscribeWithLogError { navigationTo ->
                    when (navigationTo.directions.actionId) {
                        R.id.show_profile -> {
                            val arguments = navigationTo.directions.arguments
                            navigator.showProfile(requireActivity(), arguments.getLong("opponentId"), arguments.getString("statSource").orEmpty())
                        }
                        R.id.open_dialog -> {
                            val arguments = navigationTo.directions.arguments
                            // A missing chatFolderId falls back to the ALL folder id.
                            navigator.openDialog(requireActivity(), arguments.getLong("opponentId"), arguments.getString("statSource").orEmpty(), arguments.getLong("chatFolderId", ChatFolderType.ALL.id))
                        }
                        R.id.show_group_chat -> {
                            val arguments = navigationTo.directions.arguments
                            // A missing peer falls back to a CHAT peer with id 0.
                            navigator.showGroupChat(requireActivity(), arguments.getParcelable("peer") ?: ChatPeer(ChatPeer.Type.CHAT, 0L), arguments.getString("statSource").orEmpty(), arguments.getLong("chatFolderId", ChatFolderType.ALL.id))
                        }
                        R.id.show_chat_list_actions -> {
                            val arguments = navigationTo.directions.arguments
                            // Array values are ChatAction ordinals. For example, [0, 0, 2] maps to
                            // a set of two actions. A value outside the enum's range throws inside
                            // the subscriber.
                            val actions = arguments.getIntArray("actions") ?: intArrayOf()
                            val allChatsActions = ChatAction.values()
                            val mappedActions = actions.map { allChatsActions[it] }
                            val actionSet = mappedActions.toSet()
                            // An empty or absent action list opens no sheet.
                            if (actionSet.isNotEmpty()) {
                                navigator.showChatsListActions(
                                    requireActivity(),
                                    arguments.getParcelable("chat")
                                        ?: Chat(0L, 0L, null, false, false, 0L, 0L, 0L, emptyList(), false, emptyArray()),
                                    actionSet
                                )
                            }
                        }
                    }
                }
        )
    }

    /**
     * The sticker and the localized text are loaded only when the view is shown; hiding it leaves
     * its content in place.
     */
    private fun setVisibleEmptyStateView(primaryVisible: Boolean) {
        with(binding) {
            chatsListEmptyView.setVisibility(primaryVisible)
            when {
                primaryVisible -> {
                    chatsListEmptyView.imageView.showServerImage(ImageType.STICKER.getMessageRef(EMPTY_STATE_STICKER_ID), ShapeProvider.ORIGINAL)
                    chatsListEmptyView.setTextInfo(L10n.localize("chat_list_empty"))
                }
            }
        }
    }

    private fun setVisibleLoader(primaryVisible: Boolean) {
        with(binding) {
            loader.setVisibility(primaryVisible)
        }
    }

    /**
     * The adapter == null check makes repeated calls harmless, since the decoration and the
     * load-more listener are added only once per view.
     */
    private fun setupRecyclerView(): EndlessRecyclerView {
        return binding.chatsList.apply {
            if (adapter == null) {
                adapter = chatsListAdapter
                layoutManager = LinearLayoutManager(requireContext())
                addItemDecoration(ChatsListItemDivider(requireContext()))
                // Scrolling near the end asks the view model for the next page through the same
                // requestChats used by the state handler.
                setOnLoadMore(10) { viewModel.requestChats() }
                setHasFixedSize(true)
            }
        }
    }

    /**
     * Scrolls through the binding, so it needs a live view.
     */
    override fun scrollToBegin() {
        binding.chatsList.scrollToPosition(0)
    }

    /**
     * Unregisters the observer only while an adapter reference is still held.
     */
    override fun onDestroy() {
        super.onDestroy()
        val adapter = chatsListAdapter ?: return
        adapterObserver?.let { adapter.unregisterAdapterDataObserver(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the adapter so a destroyed view's adapter is not reused when onViewCreated runs
        // again.
        chatsListAdapter = null
    }

    override fun onResume() {
        // Navigation and chat-action subscriptions are added on every resume into the base class's
        // onResumeSubscription.
        super.onResume()
        handleNavigationCommands()
        handleChatActions()
    }

    override fun onStart() {
        super.onStart()
        // List updates start with onStart, so hidden-but-created fragments receive none.
        handleChatListUpdates()
    }

    override fun onStop() {
        super.onStop()
        // Tells the view model to stop preloading avatars once the fragment is no longer visible.
        viewModel.stopAvaPreload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before setupRecyclerView, which attaches chatsListAdapter to the
        // RecyclerView.
        chatsListAdapter = createAdapter()
        adapterObserver = createAdapterObserver()
        // The observer is registered before the adapter is attached, so even the first submitted
        // list goes through the scroll-pinning logic; the !! holds because the field was assigned
        // on the previous line.
        chatsListAdapter?.registerAdapterDataObserver(adapterObserver!!)
        setupRecyclerView()
    }
}
