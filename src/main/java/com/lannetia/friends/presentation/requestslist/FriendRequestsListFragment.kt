/*
 * Shows friend requests in a vertical RecyclerView, or a stub with a search button when the
 * state's stub flag is set. Dagger injects both view models in onAttach. onViewCreated then builds
 * the adapter and list decorations. onStart subscribes to the requests view state stream on the IO
 * scheduler, observes on the UI scheduler and disposes at onStop, so states arrive only while the
 * fragment is started. Each state either shows the stub or submits its list to the adapter.
 */
package com.lannetia.friends.presentation.requestslist

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannetia.friends.R
import com.lannetia.friends.databinding.FragmentFriendRequestsListBinding
import com.lannetia.friends.presentation.IFriendsListMainViewModel
import com.lannetia.friends.presentation.friendslist.FriendsListAdapter
import com.lannetia.viewBinding
import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.applyDecorations
import drug.vokrug.uikit.ListPaddingDecoration
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.onStop

class FriendRequestsListFragment : Fragment(R.layout.fragment_friend_requests_list) {

    /**
     * Set by injection in onAttach; reading it before then throws.
     */
    lateinit var viewModel: IFriendRequestsListViewModel

    /**
     * Nullable so it can be released in onDestroyView, because the fragment can outlive its view.
     */
    private var adapter: FriendsListAdapter? = null

    private val binding by viewBinding(FragmentFriendRequestsListBinding::bind)

    lateinit var mainViewModel: IFriendsListMainViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The friends list adapter is reused for requests, with the main view model handling row
        // actions.
        adapter = FriendsListAdapter(mainViewModel)
        binding.requestsList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.requestsList.adapter = adapter
        // Each dimension is converted to whole pixels by toInt, which drops any fraction.
        binding.requestsList.applyDecorations(
                listOf(
                        ListPaddingDecoration(
                                resources.getDimension(R.dimen.dip12).toInt(),
                                resources.getDimension(R.dimen.dip8).toInt(),
                                resources.getDimension(R.dimen.dip12).toInt(),
                                resources.getDimension(R.dimen.dip8).toInt(),
                                resources.getDimension(R.dimen.dip8).toInt(),
                                2
                        )
                )
        )

        initStub()
    }

    private fun initStub() = with(binding.stubFragment) {
        btnSearchFriends.text = L10n.localize("search_friends")
        btnSearchFriends.setOnDebouncedClickListener {
            mainViewModel.startContactsAnalyzer(requireContext())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is released together with the view; the safe call in updateViewState skips
        // submitList while it is null.
        adapter = null
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit view models are set before later
        // lifecycle steps read them.
        dagger.android.support.AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()
        // A new subscription is made on each onStart and disposed at onStop, so a restarted
        // fragment resubscribes and gets fresh states.
        IOScheduler.subscribeOnIO(viewModel.getRequestsListViewStateFlow())
                .observeOn(UIScheduler)
                .subscribeDefault(this::updateViewState)
                .disposeBy(this.onStop)
    }

    fun updateViewState(viewState: FriendsRequestsListViewState): Unit = with(binding) {
        // The stub and the list are shown as opposites. When the stub is visible, the method
        // returns early and the hidden list is not resubmitted.
        stubFragment.root.isVisible = viewState.isStubVisible
        requestsList.isVisible = !viewState.isStubVisible
        if (viewState.isStubVisible) return

        adapter?.submitList(viewState.requestsList)
    }
}
