/*
 * Shows a paged list of fans from the injected view model, or a stub screen when that list is
 * empty. The adapter is built once in onCreate and reused by every view created later.
 * onViewCreated attaches it with a scroll listener that asks the view model for more items near
 * the bottom. onStart subscribes to the view model's list flow, working on the IO scheduler and
 * delivering on the UI thread to updateViewState. The fansForStreamer argument, set by create,
 * picks which stub is shown and what it holds.
 */
package drug.vokrug.video.presentation.rating

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannetia.viewBinding
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.setVisibility
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.recycler.EndlessRecyclerViewScrollListener
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.createDefaultCompositeListAdapter
import drug.vokrug.uikit.widget.image.getVipUserFrame
import drug.vokrug.video.R
import drug.vokrug.video.databinding.FansRatingFragmentLayoutBinding
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator
import drug.vokrug.videostreams.FansPeriodType
import javax.inject.Inject

class FansRatingFragment: DaggerBaseFragment<IFansRatingViewModel>(R.layout.fans_rating_fragment_layout) {
    @Inject lateinit var videoStreamNavigator: IVideoStreamNavigator

    private val binding: FansRatingFragmentLayoutBinding by viewBinding(FansRatingFragmentLayoutBinding::bind)
    private lateinit var fansListAdapter: CompositeListAdapter<IComparableItem>
    /**
     * Clock time, from SystemClock.elapsedRealtime, of the last load-more request passed to the
     * view model; it starts at 0, so the first request passes the throttle.
     */
    private var lastLoadMoreTime: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate, not onViewCreated, so the adapter and its items outlive view
        // recreation; the delegate is added only when toComparableItemDelegate returns non-null,
        // and its clicks go to viewModel.onItemClick.
        fansListAdapter = createDefaultCompositeListAdapter().apply {
            FanListItemDelegate(viewModel::onItemClick).toComparableItemDelegate()?.let { add(it) }
        }
    }

    override fun onStart() {
        super.onStart()
        // Subscribed again on each start; results are observed on the UI thread because
        // updateViewState writes to views.
        onStartSubscription.add(
            viewModel.getFansListFlow()
                .subscribeOnIO()
                .observeOnUI()
                .subscribeDefault(::updateViewState)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            stubImage.setImageResource(viewModel.getWithdrawalStubImageResId())
            fansList.layoutManager = LinearLayoutManager(context)
            fansList.adapter = fansListAdapter
            // Hands this fragment and LIMIT_ITEMS_TO_UPDATE_THRESHOLD to the listener; only the
            // bottom callback does any work here.
            fansList.addOnScrollListener(object : EndlessRecyclerViewScrollListener(LIMIT_ITEMS_TO_UPDATE_THRESHOLD, this@FansRatingFragment) {
                override fun onLoadMoreBottom() {
                    // ignore load-more requests coming less than 600 ms apart
                    val currentTime = SystemClock.elapsedRealtime()
                    // Example: with requests at 1000 ms and 1400 ms, the second is dropped because
                    // 400 < 600; a request at 1700 ms passes and becomes the new reference time.
                    if (currentTime - lastLoadMoreTime < 600) return
                    lastLoadMoreTime = SystemClock.elapsedRealtime()
                    viewModel.onCloseToListEnd()
                }

                override fun onLoadMoreTop() {
                }

                override fun onChangeVisibleItemsPosition(firstVisibleItemPosition: Int, lastVisibleItemPosition: Int) {
                }
            })
        }
    }
    /**
     * Reads fansForStreamer on each call, falling back to false when arguments are missing, so
     * such a fragment shows the viewer stub. An empty list shows the stub and hides the list; a
     * non-empty one does the reverse. Only the stub for the current mode is toggled.
     */
    fun updateViewState(viewState: List<FanListItemViewState>) = with(binding) {
        val fansForStreamer = arguments?.getBoolean(ARGUMENT_FANS_FOR_STREAMER) ?: false
        val showStub = viewState.isEmpty()
        val user = viewModel.getCurrentUser()
        val frameId = getVipUserFrame(user.vipLevel)
        when {
            fansForStreamer -> {
                fansStubForStreamer.setVisibility(showStub)
            }
            !fansForStreamer -> {
                fansStubForViewer.setVisibility(showStub)
            }
        }
        fansList.setVisibility(!showStub)
        // Items are submitted only when the list is non-empty, so on empty the hidden adapter
        // keeps its old items. The streamer stub gets the withdrawal text; the viewer stub gets
        // the current user's avatar and frame.
        if (!showStub) fansListAdapter.submitList(viewState)
        else if (fansForStreamer) {
            stubTextForStreamer.text = viewModel.getWithdrawalStubText()
        } else {
            binding.avatar.setAvatar(user)
            // When getVipUserFrame returns null for the user's VIP level, no image is set and the
            // frame view keeps whatever it had.
            frameId?.let { binding.avatarFrame.setImageResource(it) }
        }
    }

    companion object {

        private const val LIMIT_ITEMS_TO_UPDATE_THRESHOLD = 3

        const val ARGUMENT_STREAM_ID = "streamId"
        const val ARGUMENT_FANS_FOR_PERIOD = "fansForPeriod"
        const val ARGUMENT_FANS_FOR_STREAMER = "fansForStreamer"

        /**
         * The period is stored as its enum ordinal, so whoever reads ARGUMENT_FANS_FOR_PERIOD must
         * map it back using the same FansPeriodType order.
         */
        fun create(streamId: Long, period: FansPeriodType, isForStreamer: Boolean) = FansRatingFragment()
                .apply {
                    arguments = bundleOf(
                            ARGUMENT_STREAM_ID to streamId,
                            ARGUMENT_FANS_FOR_PERIOD to period.ordinal,
                            ARGUMENT_FANS_FOR_STREAMER to isForStreamer
                    )
                }
    }
}
