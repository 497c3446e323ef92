/*
 * Shows one period's page of a fans list, driven by its view model. create stores the period
 * type's long code in the arguments, and it is decoded again on every use. onCreate builds the
 * adapter with the row delegate, onViewCreated attaches it and wires load-more, and onStart
 * subscribes to the view model's item stream on the IO scheduler and delivers each list to
 * updateList on the UI thread. Row taps come back through onItemAction, which logs a statistics
 * event and then opens a profile, opens a chat or sends a friendship request.
 */
package drug.vokrug.profile.presentation.fans

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannetia.viewBinding
import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.messaging.OpenChatSource
import drug.vokrug.profile.R
import drug.vokrug.profile.databinding.FansListPageFragmentLayoutBinding
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.createDefaultCompositeListAdapter
import drug.vokrug.uikit.recycler.setOnLoadMore
import drug.vokrug.user.IUserNavigator
import drug.vokrug.videostreams.FansPeriodType

class FansListPageFragment: DaggerBaseFragment<IFansListPageViewModel>(R.layout.fans_list_page_fragment_layout) {

    companion object {
        private const val BUNDLE_PERIOD_TYPE = "BUNDLE_PERIOD_TYPE"

        fun create(periodType: FansPeriodType): FansListPageFragment {
            return FansListPageFragment().apply {
                arguments = bundleOf(
                    BUNDLE_PERIOD_TYPE to periodType.code
                )
            }
        }
    }

    private val binding: FansListPageFragmentLayoutBinding by viewBinding(FansListPageFragmentLayoutBinding::bind)
    lateinit var userNavigator: IUserNavigator

    private lateinit var adapter: CompositeListAdapter<IComparableItem>

    private fun getPeriodType(): FansPeriodType {
        // Falls back to UNDEFINED when there is no arguments bundle or when fromCode yields null
        // for the stored code.
        return arguments?.getLong(BUNDLE_PERIOD_TYPE)?.let { FansPeriodType.fromCode(it) } ?: FansPeriodType.UNDEFINED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = createDefaultCompositeListAdapter()
        // The delegate is registered only if the conversion returns non-null.
        FansListDelegate(::onItemAction).toComparableItemDelegate()?.let(adapter::add)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every onStart, so the item stream is requested again each time the fragment
        // starts, and the resulting disposable is added to onStartSubscription.
        IOScheduler.subscribeOnIO(viewModel.getAdapterItems(getPeriodType()))
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault(::updateList)
            .apply {
                onStartSubscription.add(this)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.stubImage.setImageResource(viewModel.getWithdrawalStubImageResId())
        binding.fansList.adapter = adapter
        binding.fansList.layoutManager = LinearLayoutManager(requireContext())
        // Near the end of the list, the view model is asked for more items for the same period
        // this page shows.
        binding.fansList.setOnLoadMore { viewModel.onCloseToListEnd(getPeriodType()) }
    }

    fun updateList(items: List<IComparableItem>) {
        // An empty list hides the recycler, disables its nested scrolling and shows the stub with
        // the view model's text. The adapter keeps its previous items because submitList is not
        // called in that case.
        val isEmpty = items.isEmpty()
        binding.fansEmptyStub.isVisible = isEmpty
        binding.fansList.isVisible = !isEmpty
        binding.fansList.isNestedScrollingEnabled = !isEmpty
        if (!isEmpty) {
            adapter.submitList(items)
        } else {
            binding.stubText.text = viewModel.getWithdrawalStubText()
        }
    }

    fun onItemAction(action: FansListItemActionData) {
        // With no attached activity the action is dropped, including its statistics event.
        val activity = this.activity ?: return
        // For example, a Chat tap logs "openChat" together with the page period's statText.
        UnifyStatistics.clientFansListAction(action.type.statType, getPeriodType().statText)
        when(action.type) {
            FansListItemActionType.Select -> { userNavigator.showProfile(activity, action.userId, "FansList") }
            FansListItemActionType.SendFriendship -> { sendFriendship(action.userId) }
            FansListItemActionType.Chat -> { userNavigator.showChat(activity, action.userId, OpenChatSource.FansList, "FansList") }
        }
    }

    private fun sendFriendship(userId: Long) {
        // The toast is shown right after the call, without waiting for any result from the view
        // model.
        viewModel.sendFriendship(userId, getPeriodType())
        Toast.makeText(activity, L10n.localize("toast_user_added"), Toast.LENGTH_SHORT).show()
    }
}
