/*
 * Shows one of two user lists, chosen by `Type`, and forwards every user action to the view model
 * as a `SubscriptionIntent` tagged with that type. While started, view states come from
 * `getViewState(type)` on the IO scheduler and are applied on the UI thread. They toggle the
 * loader, the empty-state stub and the list. While resumed, it listens for remove-dialog results
 * coming from an activity-scoped `ModalActionsViewModel`. The adapter is built in `onCreate`
 * because `onViewCreated` and `updateViewState` both rely on it.
 */
package com.lannetia.subscriptions.presentation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannetia.subscriptions.R
import com.lannetia.subscriptions.databinding.SubscriptionsFragmentBinding
import com.lannetia.subscriptions.presentation.dialog.RemoveSubsChoiceDialog
import com.lannetia.viewBinding
import io.sellmair.disposer.onResume
import io.sellmair.disposer.onStart
import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.subscribeDefault
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.choicedialog.ChoiceDialogAction
import drug.vokrug.uikit.modalactions.ModalActionsViewModel
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.createDefaultCompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.delegates.ListFooterDelegate
import drug.vokrug.uikit.recycler.delegateadapter.delegates.ListFooterDelegateViewState
import drug.vokrug.uikit.recycler.setOnLoadMore
import drug.vokrug.user.User

class SubscriptionsFragment : DaggerBaseFragment<ISubscriptionsViewModel>(R.layout.subscriptions_fragment) {
    enum class Type {
        FOLLOWS,
        SUBSCRIBERS
    }

    // fields
    private val binding by viewBinding(SubscriptionsFragmentBinding::bind)
    /**
     * Defaults to FOLLOWS and is set only by `create`; every intent and the view-state request
     * carry it.
     */
    private var type: Type = Type.FOLLOWS
    /**
     * Assigned in `onCreate`, which runs before `onViewCreated` attaches the adapter to the list.
     */
    private lateinit var listAdapter: CompositeListAdapter<IComparableItem>

    private fun handleRemoveDialogFlow() {
        // The flow belongs to the activity-scoped view model, so results from the dialog opened
        // via `parentFragmentManager` reach this fragment. The filter admits Remove, Cancel and
        // Dismiss, but only Remove leads to an intent. The other two are consumed with no effect.
        val disposable = ViewModelProvider(requireActivity())
                .get(ModalActionsViewModel::class.java)
                .getActionFlowable(ChoiceDialogAction::class.java)
                .map { it }
                .filter {
                    (it is ChoiceDialogAction.PrimaryAction && RemoveSubsChoiceDialog.Remove::class.java.isInstance(it.data)) ||
                            (it is ChoiceDialogAction.SecondaryAction && RemoveSubsChoiceDialog.Cancel::class.java.isInstance(it.data)) ||
                            (it is ChoiceDialogAction.Dismiss)
                }
                .subscribeWithLogError { action ->
                    when (action) {
                        is ChoiceDialogAction.PrimaryAction -> {
                            // This cast holds because the filter only lets through a
                            // `PrimaryAction` whose data is a `Remove`.
                            val userSubscription = action.data as RemoveSubsChoiceDialog.Remove
                            sendIntent(SubscriptionIntent.DeleteUserFromList(userSubscription.userId, type))
                        }
                    }
                }
        // The subscription is bound to the `onResume` disposer, and `onResume` calls this method
        // again on each resume.
        onResume.add(disposable)
    }

    private fun setupStubView() {
        val stubView = binding.stubView
        val stubTitle: String
        val stubText: String
        // Picks localization keys by list type; for example, SUBSCRIBERS yields
        // `subscribers_stub_title`. The button label key is the same for both types.
        when (type) {
            Type.FOLLOWS -> {
                stubTitle = "follows_stub_title"
                stubText = "follows_stub_info"
            }
            Type.SUBSCRIBERS -> {
                stubTitle = "subscribers_stub_title"
                stubText = "subscribers_stub_info"
            }
        }
        stubView.stubHeader.text = L10n.localize(stubTitle)
        stubView.stubText.text = L10n.localize(stubText)
        stubView.btnStubAction.text = L10n.localize("subscribers_stub_button")
        stubView.btnStubAction.setOnDebouncedClickListener {
            sendIntent(SubscriptionIntent.OpenVideoStreams(requireActivity(), type))
        }
    }

    private fun showRemoveDialog(user: User) {
        // Opening the dialog is left to the view model; its outcome comes back through
        // `handleRemoveDialogFlow`.
        sendIntent(SubscriptionIntent.ShowRemoveDialog(parentFragmentManager, user, type))
    }

    /**
     * Each flag sets one view independently, so `showLoader` true with `showList` false shows only
     * the loader. The items are still submitted while the list is hidden.
     */
    private fun updateViewState(viewState: SubscriptionsFragmentViewState) = binding.run {
        listAdapter.submitList(viewState.listItems)
        loader.visibility = if (viewState.showLoader) View.VISIBLE else View.GONE
        stubView.root.visibility = if (viewState.showStub) View.VISIBLE else View.GONE
        itemsList.visibility = if (viewState.showList) View.VISIBLE else View.GONE
    }

    private fun sendIntent(intent: SubscriptionIntent) {
        getViewModel().sendIntent(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listAdapter = createDefaultCompositeListAdapter()
        // A delegate whose conversion returns null is not registered. The footer delegate lets the
        // load-more check recognize the footer row.
        SubscriptionItemDelegate(::showRemoveDialog).toComparableItemDelegate()?.let { listAdapter.add(it) }
        ListFooterDelegate().toComparableItemDelegate()?.let { listAdapter.add(it) }
    }

    override fun onResume() {
        super.onResume()
        handleRemoveDialogFlow()
    }

    override fun onStart() {
        super.onStart()
        // The stream is requested for this fragment's type, and the subscription is bound to the
        // `onStart` disposer.
        val disposable = IOScheduler.subscribeOnIO(getViewModel().getViewState(type))
                .observeOn(UIScheduler.uiThread())
                .subscribeDefault(::updateViewState)
        onStart.add(disposable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupStubView()
        val itemsList = binding.itemsList
        itemsList.adapter = listAdapter
        // request the next page once the list footer becomes visible
        itemsList.setOnLoadMore {
            val layoutManager = itemsList.layoutManager as LinearLayoutManager
            val lastVisibleIndex = layoutManager.findLastVisibleItemPosition()
            // A page is requested only when the last visible row is the footer. For example, with
            // 20 users and a footer at position 20, scrolling to position 20 sends `RequestSubs`.
            if (listAdapter.getItem(lastVisibleIndex) is ListFooterDelegateViewState) {
                sendIntent(SubscriptionIntent.RequestSubs(type))
            }
        }
    }

    companion object {
        /**
         * Constructing the fragment directly instead of through this factory leaves the type at
         * FOLLOWS.
         */
        fun create(type: Type): SubscriptionsFragment {
            val fragment = SubscriptionsFragment()
            fragment.type = type
            return fragment
        }
    }
}
