/*
 * Shows a floating bottom sheet that lists top fans and has a send button. It renders whatever
 * TopFansMessagingListViewState the view model's viewStateFlow emits while the fragment is
 * started. The list adapter and its row delegate are built in onCreate and attached to the
 * RecyclerView in onViewCreated. Every dismissal, from the button or from an outside tap, ends in
 * onDismiss, which tells the view model to update its shown-count preference.
 */
package drug.vokrug.video.presentation.streaming.poststreaming

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import com.lannetia.viewBinding

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.R
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.DaggerFloatingBSDialogFragment
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.createDefaultCompositeListAdapter
import drug.vokrug.video.databinding.TopFansMessagingBsBinding

import io.sellmair.disposer.disposeBy

import io.sellmair.disposer.onStop

class TopFansMessagingBsFragment : DaggerFloatingBSDialogFragment() {

    companion object {
        const val TOP_FANS_MESSAGING_BS_STREAM_ID = "TopFansMessagingBsStreamId"
        /**
         * Passes the stream id to the sheet only through the arguments bundle, under
         * TOP_FANS_MESSAGING_BS_STREAM_ID.
         */
        fun create(streamId: Long) =
            TopFansMessagingBsFragment().apply {
                arguments = bundleOf(
                    TOP_FANS_MESSAGING_BS_STREAM_ID to streamId
                )
            }
    }

    lateinit var viewModel: ITopFansMessagingViewModel

    private val binding by viewBinding(TopFansMessagingBsBinding::bind)
    private lateinit var adapter: CompositeListAdapter<IComparableItem>

    /**
     * Runs on the UI scheduler for each emitted state. An empty fan list shows the loader in place
     * of the list.
     */
    fun updateViewState(viewState: TopFansMessagingListViewState) = with(binding)  {
        loader.isVisible = viewState.topFans.isEmpty()
        topFansMessagingList.isVisible = viewState.topFans.isNotEmpty()
        sendMessageBtn.text = viewState.buttonText
        // The listener is replaced on each state, so a click always calls the newest
        // onButtonClick. The sheet closes only when that call returns true.
        sendMessageBtn.setOnClickListener {
            if (viewState.onButtonClick()) {
                dismiss()
            }
        }
        adapter.submitList(viewState.topFans)
    }

    /**
     * The adapter is created here, before any view exists, because onViewCreated and
     * updateViewState read the lateinit field and would throw if it were still unset.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BSDialogFragment)
        adapter = createDefaultCompositeListAdapter()
        // If toComparableItemDelegate returns null, no delegate is registered and rows cannot be
        // bound.
        TopFansMessagingListItemDelegate().toComparableItemDelegate()?.let(adapter::add)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(drug.vokrug.video.R.layout.top_fans_messaging_bs, container, false)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.updateBottomSheetShownPrefCount()
    }

    /**
     * The subscription is disposed on stop, so states reach the views only between onStart and
     * onStop. It is rebuilt on each start.
     */
    override fun onStart() {
        super.onStart()
        val subscription = viewModel
            .viewStateFlow
            .subscribeOnIO()
            .observeOn(UIScheduler)
            .subscribeDefault(::updateViewState)
        subscription.disposeBy(onStop)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        topFansMessagingList.adapter = adapter
        title.text = L10n.localize("top_fans_messaging_bs_title")
        subtitle.text = L10n.localize("top_fans_messaging_bs_subtitle")
        // This label stays in place until the first state overwrites it with buttonText.
        sendMessageBtn.text = L10n.localize("select_all_fans")

        // Tapping outside the sheet logs a "cancel" greeting statistic before dismissing, so
        // onDismiss still runs.
        dialog?.findViewById<View>(drug.vokrug.video.R.id.touch_outside)?.setOnClickListener {
            UnifyStatistics.clientGreetingsAction("cancel")
            dismiss()
        }
    }
}
