/*
 * Shows chat participants in a list and relays user actions to its presenter. onCreate builds the
 * composite adapter and wires the participant delegate's click, add-friend and long-click
 * callbacks to the presenter, and onViewCreated attaches that adapter to the recycler. Taps on the
 * floating button are emitted on onAddParticipantFlow, while the presenter pushes new items
 * through submitList or closes the screen through dismiss.
 */
package drug.vokrug.messaging.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannetia.viewBinding
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.R
import drug.vokrug.messaging.databinding.FragmentChatSettingsBinding
import drug.vokrug.messaging.group.adapter.ChatParticipantListDelegate
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.createDefaultCompositeListAdapter
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

internal class ChatSettingsFragment :
    DaggerBaseCleanFragment<IContract.IChatSettingView, ChatSettingsPresenter>(),
    IContract.IChatSettingView {

    /**
     * Must be assigned before onCreate, which reads it and sets its callbacks.
     */
    lateinit var delegateChatParticipant: ChatParticipantListDelegate

    private lateinit var adapter: CompositeListAdapter<IComparableItem>

    private val binding: FragmentChatSettingsBinding by viewBinding(FragmentChatSettingsBinding::bind)
    /**
     * Emits one Unit per floating-button tap. Completed in onDestroy, and a completed
     * processor ignores later onNext calls.
     */
    private val onAddParticipantProcessor = PublishProcessor.create<Unit>()

    val onAddParticipantFlow: Flowable<Unit>
        get() = onAddParticipantProcessor

    override fun submitList(list: List<IComparableItem>) {
        adapter.submitList(list)
    }

    /**
     * Finishes the whole host activity, not only this fragment.
     */
    override fun dismiss() {
        activity?.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter lives on the fragment instance rather than the view, so it outlasts view
        // recreation and keeps its submitted items.
        adapter = createDefaultCompositeListAdapter()
        delegateChatParticipant.run {
            // The callbacks call presenter through a safe call, so clicks that arrive while no
            // presenter is attached are dropped.
            onClick = { this@ChatSettingsFragment.presenter?.onListItemClicked(it) }
            onAddToFriendClick = { this@ChatSettingsFragment.presenter?.onAddFriendClicked(it) }
            onLongClick = { this@ChatSettingsFragment.presenter?.onListItemLongClick(it) }
            // If toComparableItemDelegate returns null, the adapter gets no participant delegate.
            toComparableItemDelegate()?.let {
                adapter.add(it)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_chat_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        binding.floatingButton.setOnClickListener { onAddParticipantProcessor.onNext(Unit) }
    }

    override fun onDestroy() {
        super.onDestroy()
        onAddParticipantProcessor.onComplete()
    }

    companion object {
        const val TAG = "ChatSettingsFragment"

        /**
         * Stores the peer under BUNDLE_CHAT_PEER, which reaches injection through the fragment
         * bundle provider.
         */
        fun create(peer: ChatPeer): Fragment = ChatSettingsFragment().apply {
            arguments = Bundle().apply {
                putParcelable("BUNDLE_CHAT_PEER", peer)
            }
        }
    }
}
