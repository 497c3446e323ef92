/*
 * Shows a paged list of top streamers driven by a view model's state stream. The adapter is built
 * once in onCreate, attached to the recycler in onViewCreated, and filled by updateViewState.
 * States are subscribed in onStart on the IO scheduler and delivered on the UI thread. Scrolling
 * to the end asks the view model for more, and the new state arrives through the same stream.
 */
package drug.vokrug.video.presentation.topstreamers

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.lannetia.viewBinding

import drug.vokrug.IOScheduler
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.recycler.setOnLoadMore
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.DefaultDiffUtilCallback
import drug.vokrug.uikit.recycler.delegateadapter.delegates.ListFooterDelegate
import drug.vokrug.video.R
import drug.vokrug.video.databinding.TopStreamersListFragmentBinding
import drug.vokrug.video.presentation.topstreamers.delegate.TopStreamersListItemDelegate

class TopStreamersListFragment : DaggerBaseFragment<ITopStreamersListViewModel>(R.layout.top_streamers_list_fragment) {

    private val binding: TopStreamersListFragmentBinding by viewBinding(TopStreamersListFragmentBinding::bind)

    /**
     * Created in onCreate before onViewCreated attaches it; because it is lateinit, reading it
     * earlier throws.
     */
    private lateinit var adapter: CompositeListAdapter<IComparableItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = CompositeListAdapter(DefaultDiffUtilCallback()).apply {
            // If toComparableItemDelegate returns null, the safe call skips the add, so that row
            // type is not registered.
            TopStreamersListItemDelegate().toComparableItemDelegate()?.let(::add)
            ListFooterDelegate().toComparableItemDelegate()?.let(::add)
        }
    }

    override fun onStart() {
        super.onStart()
        onStartSubscription.add(
            IOScheduler.subscribeOnIO(viewModel.viewStateFlow)
                .observeOn(UIScheduler.uiThread())
                .subscribeDefault(::updateViewState)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        topStreamersList.adapter = adapter
        // Request the next page when the list is scrolled to its end
        topStreamersList.setOnLoadMore {
            viewModel.requestTopStreamers()
        }
    }

    /**
     * List and loader are mutually exclusive: listAvailable true shows the list and hides the
     * loader, and false does the reverse. The list is submitted either way, so the diff callback
     * computes the changes.
     */
    fun updateViewState(viewState: TopStreamersListViewState) = with(binding) {
        topStreamersList.isVisible = viewState.listAvailable
        loader.isGone = viewState.listAvailable
        adapter.submitList(viewState.streamers)
    }

    companion object {
        const val BUNDLE_IS_DAILY = "BundleIsDaily"

        /**
         * Stores isDaily in the fragment arguments under BUNDLE_IS_DAILY, which Android keeps when
         * the fragment is recreated.
         */
        fun create(isDaily: Boolean) =
            TopStreamersListFragment().apply {
                arguments = bundleOf(
                    BUNDLE_IS_DAILY to isDaily
                )
            }
    }
}
