/*
 * Shows the user's favorites list, rendering view states from the view model and turning user
 * actions into intents sent back to it. Adapter delegates are added once in onCreate, the list and
 * stub are wired in onViewCreated, and view states are only rendered between onStart and onStop.
 * Scrolling to the footer requests another page. The remove action opens either a confirmation
 * dialog or a VIP offer, depending on isFavoritesAvailable. Dialog results come back through the
 * activity-scoped ModalActionsViewModel, and only a confirmed removal sends a removal intent.
 */
package com.lannetia.friends.presentation.favorites

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannetia.friends.R
import com.lannetia.friends.databinding.FragmentFavoritesListBinding
import com.lannetia.viewBinding
import io.sellmair.disposer.disposeBy
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.doOnScroll
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.subscribeDefault
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.choicedialog.ChoiceDialogAction
import drug.vokrug.uikit.modalactions.ModalActionsViewModel
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.createDefaultCompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.delegates.ListFooterDelegate
import drug.vokrug.uikit.recycler.delegateadapter.delegates.ListFooterDelegateViewState
import drug.vokrug.user.User
import io.sellmair.disposer.onDestroy
import io.sellmair.disposer.onStop

class FavoritesListFragment :
    DaggerBaseFragment<IFavoritesListViewModel>(R.layout.fragment_favorites_list) {

    /**
     * The adapter belongs to the fragment instance, not its view, so its delegates survive view
     * recreation and are registered only in onCreate.
     */
    private var favoritesAdapter: CompositeListAdapter<IComparableItem> = createDefaultCompositeListAdapter()

    private val binding: FragmentFavoritesListBinding by viewBinding(FragmentFavoritesListBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The item delegate's remove callback goes to removeFromFavorites.
        FavoriteListItemDelegate(::removeFromFavorites).toComparableItemDelegate()?.let { favoritesAdapter.add(it) }
        ListFooterDelegate().toComparableItemDelegate()?.let { favoritesAdapter.add(it) }
    }

    override fun onStart() {
        super.onStart()
        // This subscription is disposed in onStop, so states emitted while the fragment is stopped
        // are not drawn. Results are observed on the UI thread because updateViewState touches
        // views.
        viewModel.getViewState()
            .subscribeOnIO()
            .observeOnUI()
            .subscribeDefault(::updateViewState)
            .disposeBy(onStop)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupStubView()
        binding.favoritesList.apply {
            adapter = favoritesAdapter
            doOnScroll(::loadMoreItems)
        }
        handleRemoveDialogFlow()
    }

    // Requests the next page once the footer item is fully visible
    fun loadMoreItems(recyclerView: RecyclerView) {
        // This cast assumes the list is given a LinearLayoutManager; any other layout manager
        // would throw here.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        val lastItem = favoritesAdapter.getItem(lastPosition)
        if (lastItem is ListFooterDelegateViewState) {
            viewModel.sendIntent(FavoriteListIntent.RequestFavoriteUsers)
        }
    }

    fun removeFromFavorites(user: User) {
        // When favorites are available, a confirmation dialog is shown in childFragmentManager.
        // Otherwise the VIP offer opens and nothing is removed.
        if (viewModel.isFavoritesAvailable()) {
            viewModel.sendIntent(FavoriteListIntent.ShowRemoveUserDialog(childFragmentManager, user))
        } else {
            viewModel.sendIntent(FavoriteListIntent.ShowVip(requireActivity()))
        }
    }

    private fun handleRemoveDialogFlow() {
        // The view model comes from the activity scope, so this stream carries every
        // ChoiceDialogAction posted there. The map is an unchecked generic cast and cannot fail;
        // the filter keeps only Remove or Cancel data, plus Dismiss. It is disposed in onDestroy,
        // so it outlives view recreation.
        ViewModelProvider(requireActivity())
            .get(ModalActionsViewModel::class.java)
            .getActionFlowable(ChoiceDialogAction::class.java)
            .map { it as ChoiceDialogAction<RemoveFromFavoritesDialog.Remove, RemoveFromFavoritesDialog.Cancel> }
            .filter { it is ChoiceDialogAction.PrimaryAction<*> && it.data is RemoveFromFavoritesDialog.Remove
                    || it is ChoiceDialogAction.SecondaryAction<*> && it.data is RemoveFromFavoritesDialog.Cancel
                    || it is ChoiceDialogAction.Dismiss
            }
            .subscribeOnIO()
            .subscribeWithLogError(::onRemoveDialogAction)
            .disposeBy(onDestroy)
    }

    private fun onRemoveDialogAction(action: ChoiceDialogAction<RemoveFromFavoritesDialog.Remove, RemoveFromFavoritesDialog.Cancel>) {
        // Cancel and Dismiss pass the filter but do nothing. The user id comes from the dialog's
        // Remove data, not from fragment state.
        if (action is ChoiceDialogAction.PrimaryAction<*>) {
            viewModel.sendIntent(FavoriteListIntent.RemoveUserFromFavorites((action.data as RemoveFromFavoritesDialog.Remove).userId))
        }
    }

    private fun setupStubView() {
        // These are localization keys resolved through L10n.
        val (headerRes, textRes, buttonRes) =
            listOf("favorites_stub_title", "favorites_stub_text", "favorites_stub_btn_text")

        binding.stubView.stubHeader.text = L10n.localize(headerRes)
        binding.stubView.stubText.text = L10n.localize(textRes)
        binding.stubView.stubIcon.setImageResource(R.drawable.ic_star_big)
        binding.stubView.btnSearchFriends.run {
            text = L10n.localize(buttonRes)
            setOnDebouncedClickListener {
                viewModel.sendIntent(FavoriteListIntent.ShowVipFromStub(requireActivity()))
            }
        }
    }

    /**
     * Each flag sets one view's visibility on its own, so the view state alone decides which of
     * loader, stub, stub button and list are shown together.
     */
    fun updateViewState(viewState: FavoritesListViewState) {
        favoritesAdapter.submitList(viewState.listItems)
        binding.loader.isVisible = viewState.showLoader
        binding.stubView.root.isVisible = viewState.showStub
        binding.stubView.btnSearchFriends.isVisible = viewState.showStubButton
        binding.favoritesList.isVisible = viewState.showList
    }
}
