/*
 * Displays the friends list, or an empty-state stub with a button that starts the contacts
 * analyzer. The view models are injected in onAttach. onViewCreated builds the adapter, the
 * sticky-header layout manager and the padding decorations. onStart subscribes to the view state
 * stream, which is subscribed on the IO scheduler and observed on the UI thread, and each emitted
 * state toggles stub, list and loader visibility and submits the list.
 */
package com.lannetia.friends.presentation.friendslist

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannetia.friends.R
import com.lannetia.friends.databinding.FragmentFriendsListBinding
import com.lannetia.friends.presentation.IFriendsListMainViewModel
import com.lannetia.viewBinding
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.addTo
import drug.vokrug.lifecycleDisposables
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.ListPaddingDecoration
import drug.vokrug.uikit.applyDecorations
import drug.vokrug.uikit.recycler.sticky.StickyHeadersLinearLayoutManager

class FriendsListFragment : Fragment(R.layout.fragment_friends_list) {

    /**
     * Bound through the viewBinding delegate from the fragment's layout, so it is meant to be read
     * only while the view exists.
     */
    private val binding: FragmentFriendsListBinding by viewBinding(FragmentFriendsListBinding::bind)
    /**
     * Nullable and cleared in onDestroyView; updateViewState submits through a safe call, so the
     * submit is skipped while this is null.
     */
    private var friendsListAdapter: FriendsListAdapter? = null
    /**
     * Both lateinit properties are filled by the injection in onAttach; reading them earlier
     * throws.
     */
    lateinit var viewModel: IFriendsListViewModel
    lateinit var mainViewModel: IFriendsListMainViewModel

    private fun initStub() {
        binding.stubFragment.run {
            btnSearchFriends.run {
                text = L10n.localize("search_friends")
                // Debounced so rapid taps do not start the analyzer several times.
                setOnDebouncedClickListener { mainViewModel.startContactsAnalyzer(requireContext()) }
            }
        }
    }

    /**
     * The stub and the list are shown mutually exclusively, and the loader is hidden on any state.
     * When the stub is visible, the list is not resubmitted, so the adapter keeps its previous
     * items.
     */
    fun updateViewState(viewState: FriendsListViewState) {
        binding.stubFragment.root.visibility = if (viewState.isStubVisible) View.VISIBLE else View.GONE
        binding.friendsList.visibility = if (viewState.isStubVisible) View.GONE else View.VISIBLE
        binding.loader.visibility = View.GONE
        if (viewState.isStubVisible) {
            return
        }
        friendsListAdapter?.submitList(viewState.friendsList)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the view models are set before any later
        // lifecycle callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        friendsListAdapter = null
    }

    /**
     * onStart follows onViewCreated, so the adapter already exists when the first state arrives.
     */
    override fun onStart() {
        super.onStart()
        viewModel.friendsListViewStateFlow
            .subscribeOnIO()
            .observeOnUI()
            .subscribeDefault(::updateViewState)
            .addTo(lifecycleDisposables)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter gets the main view model, which it passes to its row holders for their
        // actions.
        friendsListAdapter = FriendsListAdapter(mainViewModel)
        // The sticky manager is typed to FriendsListAdapter, whose isStickyHeader marks HEADER
        // rows.
        binding.friendsList.layoutManager = StickyHeadersLinearLayoutManager<FriendsListAdapter>(context, LinearLayoutManager.VERTICAL, false)
        binding.friendsList.adapter = friendsListAdapter
        // Three decorations with identical dimensions, one each for the friend, request and
        // familiar row types; header and stub rows get none of them.
        binding.friendsList.applyDecorations(listOf(ListPaddingDecoration(
            resources.getDimension(R.dimen.dip12).toInt(),
            resources.getDimension(R.dimen.dip8).toInt(),
            resources.getDimension(R.dimen.dip12).toInt(),
            resources.getDimension(R.dimen.dip8).toInt(),
            resources.getDimension(R.dimen.dip8).toInt(),
            FriendsListAdapter.FRIEND_ITEM,
        ),
            ListPaddingDecoration(
                resources.getDimension(R.dimen.dip12).toInt(),
                resources.getDimension(R.dimen.dip8).toInt(),
                resources.getDimension(R.dimen.dip12).toInt(),
                resources.getDimension(R.dimen.dip8).toInt(),
                resources.getDimension(R.dimen.dip8).toInt(),
                FriendsListAdapter.REQUEST_ITEM,
            ),
            ListPaddingDecoration(
                resources.getDimension(R.dimen.dip12).toInt(),
                resources.getDimension(R.dimen.dip8).toInt(),
                resources.getDimension(R.dimen.dip12).toInt(),
                resources.getDimension(R.dimen.dip8).toInt(),
                resources.getDimension(R.dimen.dip8).toInt(),
                FriendsListAdapter.FAMILIAR_ITEM,
            )))
        // Run after the adapter setup, once the binding's views exist.
        initStub()
    }
}
