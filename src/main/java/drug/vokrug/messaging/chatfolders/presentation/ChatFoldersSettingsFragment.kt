/*
 * Full-screen dialog for reordering chat folders by dragging. Once the view exists, it builds the
 * adapter and drag helper and attaches them to the list. It then loads the first non-empty folder
 * list from the view model, giving the folder ids to the drag callback, which reports new orders
 * through updateChatFoldersOrder. The title, description and caption texts follow a separate
 * view-state stream, subscribed in onStart. Each subscription is stored in the composite named for
 * the lifecycle stage that started it.
 */
package drug.vokrug.messaging.chatfolders.presentation

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import drug.vokrug.IOScheduler
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvvm.DaggerDialogFragment
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chatfolders.domain.ChatFolder
import drug.vokrug.messaging.chatfolders.presentation.viewmodel.ChatFoldersSettingsViewState
import drug.vokrug.messaging.chatfolders.presentation.viewmodel.IChatFoldersSettingsViewModel
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeDefault
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.DefaultDiffUtilCallback

class ChatFoldersSettingsFragment : DaggerDialogFragment<IChatFoldersSettingsViewModel>() {

    companion object {
        const val TAG: String = "drug.vokrug.messaging.chatfolders.presentation.ChatFoldersSettingsFragment"

        /**
         * Creates a new instance, shows it with TAG as its fragment tag, and returns it.
         */
        fun show(fragmentManager: FragmentManager): ChatFoldersSettingsFragment =
                ChatFoldersSettingsFragment().apply { show(fragmentManager, TAG) }
    }

    private lateinit var dragHelper : ItemTouchHelper
    private lateinit var dragHelperCallback : ChatFoldersDragCallback
    private lateinit var chatFoldersAdapter : CompositeListAdapter<IComparableItem>

    private lateinit var title : TextView
    private lateinit var backBtn : AppCompatImageView
    private lateinit var description : TextView
    private lateinit var caption : TextView
    private lateinit var recyclerView: RecyclerView

    /**
     * setupDragHelper must run before ChatFolderDelegate is built, because the delegate takes
     * dragHelper, a lateinit field that would throw if read unset.
     */
    private fun createAdapter(): CompositeListAdapter<IComparableItem> = CompositeListAdapter<IComparableItem>(DefaultDiffUtilCallback<IComparableItem>()).apply {
        setupDragHelper(this)
        add(ChatFolderDelegate(
            R.layout.chat_folder_view_holder,
            dragHelper
        ))
    }

    /**
     * The flow is subscribed through IOScheduler and delivered on UIScheduler, because
     * onFoldersUpdated changes the adapter.
     */
    private fun handleAdapterUpdates() {
        // only the first non-empty folder list is loaded into the adapter
        IOScheduler.subscribeOnIO(
            viewModel.getChatFoldersFlow()
                .filter { it.isNotEmpty() }
                .take(1)
        )
            .observeOn(UIScheduler)
            .subscribeDefault { onFoldersUpdated(it) }
            .storeToComposite(onCreateSubscription)
    }

    /**
     * Runs from onStart, after onViewCreated has set the text views it writes to.
     */
    private fun handleViewUpdates() {
        viewModel.getChatFoldersSettingsViewStateFlow()
            .observeOn(UIScheduler)
            .subscribeWithLogError { onViewStateChanged(it) }
            .storeToComposite(onStartSubscription)
    }

    private fun setupDragHelper(adapter: CompositeListAdapter<IComparableItem>) {
        // The callback gets the adapter and a reference to the view model's
        // updateChatFoldersOrder, through which it reports reordering.
        dragHelperCallback =
                ChatFoldersDragCallback(adapter, viewModel::updateChatFoldersOrder)
        dragHelper = ItemTouchHelper(dragHelperCallback)
    }

    private fun setupRecyclerView() {
        recyclerView.adapter = chatFoldersAdapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Attaching the helper lets it take over the drags that ChatFolderDelegate starts from
        // each row's handle.
        dragHelper.attachToRecyclerView(recyclerView)
    }

    private fun onFoldersUpdated(list: List<ChatFolder>) {
        // Ids go to the drag callback before the list is submitted, in the same order as the list.
        dragHelperCallback.setFolderIds(list.map { it.id })
        chatFoldersAdapter.submitList(list)
    }

    private fun onViewStateChanged(state: ChatFoldersSettingsViewState) {
        title.text = state.titleText
        description.text = state.descriptionText
        caption.text = state.captionListText
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style must be set before super.onCreateDialog builds the dialog, or the frameless
        // full-screen theme would not apply.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogFullScreen)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_chat_folders_settings, container, false)

    override fun onStart() {
        super.onStart()
        handleViewUpdates()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title = view.findViewById(R.id.title_label)
        backBtn = view.findViewById(R.id.back_btn)
        description = view.findViewById(R.id.description_label)
        caption = view.findViewById(R.id.caption_label)
        recyclerView = view.findViewById(R.id.recycler_view)
        // createAdapter must precede setupRecyclerView, which reads chatFoldersAdapter and
        // dragHelper. handleAdapterUpdates comes last, so folders arrive only once the adapter is
        // attached.
        chatFoldersAdapter = createAdapter()
        setupRecyclerView()
        handleAdapterUpdates()
        backBtn.setOnClickListener { dismiss() }
    }

}
