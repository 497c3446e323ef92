/*
 * Shows a bottom-sheet dialog listing either followed users or subscribers, chosen by the Type
 * stored in the fragment arguments. Every user action goes to ISubscriptionsViewModel as a
 * SubscriptionIntent, and the fragment renders each view state the model emits. The adapter is
 * built in onCreate, before any view exists. View-state updates are received from onStart to
 * onStop, and remove-confirmation results from onResume to onPause. Removing a user goes through
 * the view model twice: once to show the confirmation dialog, then again when its primary action
 * arrives.
 */
package com.lannetia.subscriptions.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannetia.subscriptions.databinding.SubscriptionBsFragmentLayoutBinding
import com.lannetia.subscriptions.presentation.dialog.RemoveSubsChoiceDialog
import com.lannetia.viewBinding
import io.sellmair.disposer.disposeBy
import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.subscribeDefault
import drug.vokrug.subscribeWithLogError
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.uikit.R
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.DaggerFloatingBSDialogFragment
import drug.vokrug.uikit.choicedialog.ChoiceDialogAction
import drug.vokrug.uikit.choicedialog.getChoiceDialogFlow
import drug.vokrug.uikit.modalactions.ModalActionsViewModel
import drug.vokrug.uikit.recycler.setOnLoadMore
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.createDefaultCompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.delegates.ListFooterDelegate
import drug.vokrug.uikit.recycler.delegateadapter.delegates.ListFooterDelegateViewState
import drug.vokrug.user.User
import io.sellmair.disposer.onPause
import io.sellmair.disposer.onStop

class SubscriptionsBottomSheetFragment : DaggerFloatingBSDialogFragment() {

    enum class Type {
        FOLLOWS, SUBSCRIBERS
    }

    companion object {
        private const val BUNDLE_TYPE = "type"

        /**
         * Type goes into the arguments Bundle, so it is restored with the fragment and read back
         * by the type getter.
         */
        fun create(type: Type): SubscriptionsBottomSheetFragment =
            SubscriptionsBottomSheetFragment().apply {
                arguments = bundleOf(BUNDLE_TYPE to type)
            }
    }

    /**
     * Not assigned in this class and never checked; onStart reads it, so it must be set before
     * then.
     */
    lateinit var viewModel: ISubscriptionsViewModel

    private val binding by viewBinding(SubscriptionBsFragmentLayoutBinding::bind)

    private lateinit var listAdapter: CompositeListAdapter<IComparableItem>

    /**
     * Reads the arguments on every access and falls back to FOLLOWS when they are missing or hold
     * no Type.
     */
    private val type: Type get() = arguments?.getSerializable(BUNDLE_TYPE) as? Type ?: Type.FOLLOWS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BSDialogFragment)
        listAdapter = createDefaultCompositeListAdapter()
        // A delegate is added only when toComparableItemDelegate returns non-null; each row's
        // remove action routes into showRemoveDialog.
        SubscriptionItemDelegate(this::showRemoveDialog).toComparableItemDelegate()?.let { listAdapter.add(it) }
        ListFooterDelegate().toComparableItemDelegate()?.let { listAdapter.add(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(com.lannetia.subscriptions.R.layout.subscription_bs_fragment_layout, container, false)
    }

    override fun onResume() {
        super.onResume()
        handleRemoveDialogFlow()
    }

    override fun onStart() {
        super.onStart()
        // The state stream is subscribed on the IO scheduler and delivered on the UI thread.
        // Disposing on stop keeps binding from being touched while the fragment is not started.
        val subscription = IOScheduler.subscribeOnIO(viewModel.getViewState(type))
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault(this::updateViewState)
        subscription.disposeBy(onStop)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // Tapping the root area dismisses the sheet; the title falls back to the follows text
            // for any type other than SUBSCRIBERS.
            root.setOnClickListener { dismiss() }
            title.text = L10n.localize(
                when (type) {
                    Type.SUBSCRIBERS -> "subscribers_title"
                    else -> "follows_title"
                }
            )
        }
        setupStubView()
        binding.itemsList.adapter = listAdapter
        // The next page is requested only when the footer row is the last visible item. For
        // example, with 20 users plus a footer at position 20, scrolling until position 20 shows
        // sends RequestSubs.
        binding.itemsList.setOnLoadMore(0, 1) {
            val layoutManager = binding.itemsList.layoutManager as LinearLayoutManager
            val lastPosition = layoutManager.findLastVisibleItemPosition()
            if (listAdapter.getItem(lastPosition) is ListFooterDelegateViewState) {
                sendIntent(SubscriptionIntent.RequestSubs(type))
            }
        }
    }

    private fun setupStubView() {
        with(binding.stubView) {
            // This when covers every Type, so adding a Type requires a new stub text pair here.
            val (stubTitle, stubInfo) = when (type) {
                Type.SUBSCRIBERS -> "subscribers_stub_title" to "subscribers_stub_info"
                Type.FOLLOWS -> "follows_stub_title" to "follows_stub_info"
            }
            stubHeader.text = L10n.localize(stubTitle)
            stubText.text = L10n.localize(stubInfo)
            btnStubAction.text = L10n.localize("subscribers_stub_button")
            btnStubAction.setOnDebouncedClickListener {
                sendIntent(SubscriptionIntent.OpenVideoStreams(requireActivity(), type))
            }
        }
    }

    private fun handleRemoveDialogFlow() {
        // The subscription is rebuilt on each onResume and disposed on pause, so choices that
        // arrive while paused are not handled here.
        val subscription = requireActivity()
            .getChoiceDialogFlow<RemoveSubsChoiceDialog.Remove, RemoveSubsChoiceDialog.Cancel>()
            .subscribeWithLogError { choiceDialogAction ->
                when (choiceDialogAction) {
                    is ChoiceDialogAction.PrimaryAction<*> -> {
                        sendIntent(
                            SubscriptionIntent.DeleteUserFromList(
                                userId = (choiceDialogAction.data as RemoveSubsChoiceDialog.Remove).userId,
                                type = type
                            )
                        )
                    }
                    else -> {}
                }
            }
        subscription.disposeBy(onPause)
    }

    /**
     * Passed to every row as its remove callback. The view model receives the parent fragment
     * manager to show the dialog, whose result comes back through handleRemoveDialogFlow.
     */
    fun showRemoveDialog(user: User) {
        sendIntent(
            SubscriptionIntent.ShowRemoveDialog(
                fragmentManager = parentFragmentManager,
                user = user,
                type = type
            )
        )
    }

    private fun sendIntent(intent: SubscriptionIntent) {
        viewModel.sendIntent(intent)
    }

    /**
     * Applies each flag independently, so the loader, stub and list can be shown in any
     * combination the state requests.
     */
    fun updateViewState(viewState: SubscriptionsFragmentViewState) {
        with(binding) {
            listAdapter.submitList(viewState.listItems)
            loader.isVisible = viewState.showLoader
            stubView.root.isVisible = viewState.showStub
            itemsList.isVisible = viewState.showList
        }
    }
}
