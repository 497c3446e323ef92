package drug.vokrug.video.presentation.bottomsheet

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lannetia.viewBinding
import drug.vokrug.ICommonNavigator
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.setVisibility
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.navigation.INavigationCommandProvider
import drug.vokrug.uikit.navigation.NavigationCommand
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.DefaultDiffUtilCallback
import drug.vokrug.video.R
import drug.vokrug.video.databinding.ViewerFanListBsLayoutBinding
import drug.vokrug.video.presentation.StreamFanGiftDelegate
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator
import drug.vokrug.video.presentation.rating.BalanceViewState
import drug.vokrug.video.presentation.rating.FansFragmentPageAdapter
import drug.vokrug.video.presentation.rating.IViewerFansViewModel
import drug.vokrug.videostreams.FansPeriodType
import javax.inject.Inject

/**
 * The stream's fans list as a viewer sees it (the destination of the streaming graph's
 * show_fans_list action): the fans of the stream by period in tabs, the viewer's balance with a
 * way to replenish it, and a row of gifts that sends the picked one to the streamer, the first one
 * flagged when it would put the viewer on top of the fans.
 */
class StreamViewerFansListBottomSheet : DaggerBottomSheetDialogFragment<IViewerFansViewModel>() {

    @Inject
    lateinit var commandProvider: INavigationCommandProvider
    @Inject
    lateinit var videoStreamNavigator: IVideoStreamNavigator
    @Inject
    lateinit var billingNavigator: IBillingNavigator
    @Inject
    lateinit var commonNavigator: ICommonNavigator

    private val binding: ViewerFanListBsLayoutBinding by viewBinding(
        ViewerFanListBsLayoutBinding::bind
    )

    private lateinit var giftsAdapter: CompositeListAdapter<IComparableItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created; calling it later has no effect.
        setStyle(STYLE_NO_TITLE, drug.vokrug.uikit.R.style.ModalSheetBottom)

        // Shown in every gift cell while its image loads.
        val loaderBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.loader_new)
        // The adapter is built once per fragment instance, so it outlives view recreation and
        // onViewCreated attaches it again.
        giftsAdapter = CompositeListAdapter(DefaultDiffUtilCallback<IComparableItem>())
        // If toComparableItemDelegate gives null, no delegate is added and gift items can't be
        // shown.
        StreamFanGiftDelegate(
            R.layout.stream_gift_horizontal_list_item_layout,
            loaderBitmap,
            viewModel.canShowGiftAnimation(),
            viewModel::onItemClick
        ).toComparableItemDelegate()?.let { giftsAdapter.add(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.viewer_fan_list_bs_layout, container, false)

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The viewer's list: the pages are not the streamer's own fans list.
        binding.fansViewPager.adapter = FansFragmentPageAdapter(
            childFragmentManager,
            FansPeriodType.streamTypes,
            viewModel.getStreamId(),
            false
        )
        // Runs after the adapter is set, so the tabs take their titles from its pages.
        binding.tabLayout.setupWithViewPager(binding.fansViewPager)

        binding.giftList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.giftList.adapter = giftsAdapter
        // Any touch on the gifts ends the view model's automatic nudge of the list.
        binding.giftList.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) viewModel.onGiftListTouched()
            // Returning false leaves the event to the list, so scrolling still works.
            false
        }

        binding.closeButton.setOnClickListener { dismiss() }
        // The wallet is opened from the hosting activity.
        binding.replenishBalance.setOnClickListener { viewModel.showWallet(requireActivity()) }
    }

    override fun onStart() {
        super.onStart()
        // Expanded at once, so the gifts row under the pages is in view.
        (view?.parent as? View)?.let { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED }

        // ofType drops any balance state that isn't a BalanceViewState.
        onStartSubscription.add(
            viewModel.getBalanceInfoFlow()
                .ofType(BalanceViewState::class.java)
                .subscribeOnIO()
                .observeOnUI()
                .subscribeDefault(::applyBalance)
        )
        onStartSubscription.add(
            viewModel.getGiftListFlow()
                .subscribeOnIO()
                .observeOnUI()
                .subscribeDefault { giftsAdapter.submitList(it) }
        )
        // Each value scrolls the row horizontally by that many pixels from its current position.
        onStartSubscription.add(
            viewModel.getGiftListOffset()
                .subscribeOnIO()
                .observeOnUI()
                .subscribeDefault { binding.giftList.smoothScrollBy(it, 0) }
        )
        // The picked gift comes back from the view model as the send_gift action of the streaming
        // graph, which this sheet's nav controller performs.
        onStartSubscription.add(
            commandProvider.commandFlow
                .ofType(NavigationCommand.To::class.java)
                .filter { it.directions.actionId == drug.vokrug.R.id.send_gift }
                .subscribeOnIO()
                .observeOnUI()
                .subscribeDefault { findNavController().navigate(it.directions) }
        )
    }

    /**
     * Every field is set on each state, so a new state fully replaces the previous look.
     */
    private fun applyBalance(state: BalanceViewState) {
        with(binding) {
            diamondBalance.setVisibility(state.diamondsVisible)
            diamondBalanceText.text = state.diamondsCount
            coinsBalance.setVisibility(state.coinsVisible)
            coinsBalanceText.text = state.coinsCount
            dotImage.setVisibility(state.dotVisible)
            balance.text = state.balanceLabelText
            replenishBalance.setVisibility(state.replenishBalanceVisible)
        }
    }
}
