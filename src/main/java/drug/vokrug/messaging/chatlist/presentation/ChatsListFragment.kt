/*
 * Shows the chat list screen as a fragment that feeds a ChatsListAdapter through updateData and
 * pages further data in through an endless RecyclerView. The adapter is built once in onCreate and
 * outlives view recreation. The recycler, layout manager and data observer are bound in
 * onViewCreated and released in onDestroyView. Item taps, long presses, paging and the floating
 * button all go through the nullable presenter, so events that arrive while it is null are
 * dropped.
 */
package drug.vokrug.messaging.chatlist.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.invites.IInvitesUseCases
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.IConversationUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases
import drug.vokrug.messaging.chatlist.presentation.adapter.ChatsListAdapter
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListItemBase
import drug.vokrug.setVisibility
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.IScrollable
import drug.vokrug.uikit.recycler.EndlessListListener
import drug.vokrug.uikit.recycler.EndlessRecyclerView
import drug.vokrug.uikit.widget.buttons.VerticalIconTextButton
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IUserUseCases
import javax.inject.Inject
import drug.vokrug.vip.IVipBenefitsUseCase

class ChatsListFragment : DaggerBaseCleanFragment<ChatsListCleanView, ChatsListPresenter>(), ChatsListCleanView, IScrollable {

    @Inject internal lateinit var userUseCases: IUserUseCases
    @Inject internal lateinit var invitesUseCases: IInvitesUseCases
    @Inject internal lateinit var conversationUseCases: IConversationUseCases
    @Inject lateinit var chatsUseCases: IChatsUseCases
    @Inject internal lateinit var messagesUseCases: IMessagesUseCases
    @Inject internal lateinit var messageBuilder: IRichTextInteractor
    @Inject internal lateinit var dateTimeUseCases: IDateTimeUseCases
    @Inject internal lateinit var chatParticipantsUseCases: IChatParticipantsUseCases
    @Inject internal lateinit var vipBenefitsUseCase: IVipBenefitsUseCase

    /**
     * Non-null only between onViewCreated and onDestroyView; callers use safe calls so late events
     * do nothing.
     */
    private var recycler: EndlessRecyclerView? = null
    /**
     * Created in onCreate, before any view exists; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ChatsListAdapter
    /**
     * Kept so onDestroyView can unregister it; otherwise each view recreation would stack another
     * observer on the long-lived adapter.
     */
    private var dataObserver: RecyclerView.AdapterDataObserver? = null
    private var layoutManager: LinearLayoutManager? = null

    companion object {
        /**
         * Sticker id passed to ImageType.STICKER.getMessageRef to load the empty-state image.
         */
        const val EMPTY_STATE_STICKER_ID = 656L
        const val TAG = "material_chats"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Click and long-click lambdas forward to the presenter with a safe call, so clicks before
        // attach or after detach are ignored.
        adapter = ChatsListAdapter(
            requireContext(),
            layoutInflater,
            { peer, isCurrentUser, type -> presenter?.onItemClicked(peer, isCurrentUser, type) },
            { peer, type -> presenter?.onLongClick(peer, type) },
            invitesUseCases,
            vipBenefitsUseCase
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.material_fragment_chats, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recycler = view.findViewById(R.id.chats_list)
        recycler?.setAdapter(adapter)

        layoutManager = LinearLayoutManager(context)
        recycler?.layoutManager = layoutManager
        recycler?.addItemDecoration(ChatsListItemDivider(requireContext()))

        // Keep the list pinned to the top when items change there while the top is visible
        dataObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // RecyclerView keeps its current first item anchored, so a chat inserted at 0
                // while the top is fully visible would land above the viewport; scrolling back to
                // 0 shows it.
                if (positionStart == 0 && itemCount > 0 && layoutManager?.findFirstCompletelyVisibleItemPosition() == 0) {
                    layoutManager?.scrollToPosition(0)
                }
            }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                // Any changed range also re-pins the list, but only when position 0 is already
                // fully visible, so a user scrolled down is never pulled up.
                if (itemCount > 0 && layoutManager?.findFirstCompletelyVisibleItemPosition() == 0) {
                    layoutManager?.scrollToPosition(0)
                }
            }
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                // Covers a chat moved to the top, e.g. from 5 to 0 after a new message, while the
                // user is looking at the top.
                if (itemCount > 0 && toPosition == 0 && layoutManager?.findFirstCompletelyVisibleItemPosition() == 0) {
                    layoutManager?.scrollToPosition(0)
                }
            }
        }
        dataObserver?.let { adapter.registerAdapterDataObserver(it) }

        recycler?.let {
            it.waitForLastItem()
            it.setItemsCountBeforeRequest(10)
            // Waiting is turned off around presenter.request() and turned back on right after it
            // returns, so the listener is armed again for the next approach to the end.
            it.setEndlessListListener(object : EndlessListListener {

                override fun lastItemIsGoingToShow() {
                    it.doNotWaitForLastItem()
                    presenter?.request()
                    it.waitForLastItem()
                }
            })
        }
        // requireView is valid here because the view has just been created.
        requireView().findViewById<FloatingActionButton>(R.id.floating_button).setOnClickListener { presenter?.createGroupChat() }
    }

    override fun onDestroyView() {
        dataObserver?.let {
            adapter.unregisterAdapterDataObserver(it)
        }
        layoutManager = null
        // Detaches the adapter so the fragment-held adapter no longer references the destroyed
        // RecyclerView.
        recycler?.adapter = null
        recycler = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Makes the activity rebuild its options menu each time this screen becomes active.
        requireActivity().invalidateOptionsMenu()
        UnifyStatistics.clientChatsScreen("opened")
    }

    override fun setVisibleEmptyStateView(visible: Boolean) {
        // The image and text are loaded only when showing; hiding just changes visibility and
        // leaves them as they were.
        requireView().findViewById<VerticalIconTextButton>(R.id.chats_list_empty_view).setVisibility(visible)
        if (visible) {
            val emptyViewImage = ImageType.STICKER.getMessageRef(EMPTY_STATE_STICKER_ID)
            requireView().findViewById<VerticalIconTextButton>(R.id.chats_list_empty_view).imageView.showServerImage(emptyViewImage, ShapeProvider.ORIGINAL)
            requireView().findViewById<VerticalIconTextButton>(R.id.chats_list_empty_view).setTextInfo(L10n.localize("chat_list_empty"))
        }
    }

    override fun setVisibleLoader(visible: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.loader).setVisibility(visible)
    }

    override fun updateData(newList: List<ChatListItemBase>) {
        // Any range notifications the adapter dispatches for this list reach the observer
        // registered in onViewCreated, which decides whether to re-pin the top.
        adapter.submitList(newList)
    }

    override fun scrollToBegin() {
        // Uses the safe call, so it does nothing while the view is destroyed.
        recycler?.scrollToPosition(0)
    }
}
