/*
 * Shows a stream's fan lists as a bottom-sheet dialog with one tab and pager page per period.
 * onCreateView inflates the layout, gives the pager an adapter built from the view model's stream
 * id, and links the tabs to it. onStart then installs a fixed-peek behavior on the dialog's sheet
 * container, registers the hide callback and the page listener, and shows the loader state from
 * the view model. onStop removes the same callback and listener, so the start/stop pair can repeat
 * without double registration. viewBs and pager are set in onCreateView and behavior in
 * scrollSetting, so the lifecycle order is what makes the lateinit fields safe to read.
 */
package drug.vokrug.video.presentation.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.ViewPagerBottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.lannetia.viewBinding
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment
import drug.vokrug.setVisibility
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeDefault
import drug.vokrug.video.R
import drug.vokrug.video.databinding.StreamerFansListBsLayoutBinding
import drug.vokrug.video.presentation.rating.FansFragmentPageAdapter
import drug.vokrug.video.presentation.rating.IStreamerFansViewModel
import drug.vokrug.videostreams.FansPeriodType

@StabilityInferred(parameters = 0)
class StreamerFansListBottomSheet : DaggerBottomSheetDialogFragment<IStreamerFansViewModel>() {

    companion object {
        const val ARGUMENT_STREAM_ID = "stream_id"
    }

    /**
     * Used for views reached after onCreateView (progress bar, layout parts), while viewBs and
     * pager are kept from the inflate call itself.
     */
    private val binding: StreamerFansListBsLayoutBinding by viewBinding(
        StreamerFansListBsLayoutBinding::bind
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style has to be set in onCreate, before the dialog is built.
        setStyle(STYLE_NO_TITLE, drug.vokrug.uikit.R.style.ModalSheetBottom)
    }

    /**
     * Kept as one instance so onStop can remove exactly the callback that scrollSetting added.
     */
    private val bottomSheetCallback = FanListBottomSheetCallback()
    /**
     * This instance is both the behavior installed on the sheet and the page-change listener on
     * the pager, so a page change moves the sheet's scrolling child to the new page.
     */
    private val viewPagerListener by lazy {
        ViewPagerBottomSheetBehavior<View>(
            peek = resources.getDimension(R.dimen.streamer_fans_bottom_sheet_peek_height).toInt(),
            onPageSelected = this::onPageChangedAction
        )
    }

    /**
     * Runs from onStart so the dialog has already placed viewBs in its container. It swaps that
     * container's behavior for one with a fixed peek height.
     */
    private fun scrollSetting() {
        (viewBs.parent as View).apply {
            (layoutParams as CoordinatorLayout.LayoutParams).behavior = viewPagerListener

            // Read back after the assignment above, so this is the behavior just installed;
            // BottomSheetBehavior.from throws if the view's behavior is not a BottomSheetBehavior.
            behavior = BottomSheetBehavior.from(this)
            behavior.addBottomSheetCallback(bottomSheetCallback)
        }

        pager.addOnPageChangeListener(viewPagerListener)
    }

    // обработчик события "смена вкладки"
    fun onPageChangedAction(newPageIndex: Int) {
        // Maps the page index to a statistics tab name, e.g. page 1 gives "day"; any index from 3
        // up returns before statistics are sent.
        val tab = when (newPageIndex) {
            0 -> "current"
            1 -> "day"
            2 -> "month"
            else -> return // диапазон выбора ограничен 3мя вкладками
        }
        // присылаем статистику
        UnifyStatistics.clientScreenFanList(
            true,
            "stream",
            tab)
    }

    /**
     * Assigned only in scrollSetting and read in onStop.
     */
    private lateinit var behavior: BottomSheetBehavior<View>
    private lateinit var viewBs: View
    private lateinit var pager: ViewPager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBs = inflater.inflate(R.layout.streamer_fans_list_bs_layout, container, false)
        pager = viewBs.findViewById<ViewPager>(R.id.fans_view_pager).apply {
            // Reads viewModel.streamId, so the view model must already be available when the view
            // is inflated.
            adapter = FansFragmentPageAdapter(
                childFragmentManager,
                FansPeriodType.streamTypes,
                viewModel.streamId,
                true
            )
        }

        // setupWithViewPager builds the tabs from the pager adapter and keeps tab selection and
        // page in sync.
        viewBs.findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(pager)

        return viewBs
    }

    override fun onStart() {
        super.onStart()
        scrollSetting()
        // The view state is subscribed on IO and observed on the main thread; each state sets the
        // progress bar's visibility from loaderVisible and then calls startAnimation.
        onStartSubscription.add(
            viewModel.getFansViewStateFlow()
                .subscribeOnIO()
                .observeOnUI()
                .subscribeDefault { state ->
                    binding.fansProgressBar.apply {
                        setVisibility(state.loaderVisible)
                        startAnimation()
                    }
                }
        )
    }

    override fun onStop() {
        super.onStop()

        // Removes the same instances registered in scrollSetting, so the next onStart adds them
        // again only once.
        behavior.removeBottomSheetCallback(bottomSheetCallback)
        pager.removeOnPageChangeListener(viewPagerListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This listener is not removed and runs on every layout pass; the zero check below lets
        // the padding be set only while the bottom padding is still zero. Example: main 1000, app
        // bar 200, tabs 100, divider 2 gives paddingBottom 698; with a pager height of 900 the
        // bottom padding becomes 202.
        pager.viewTreeObserver.addOnGlobalLayoutListener {
            val mainHeight = binding.mainLayout.height
            val paddingTop = binding.appBarLayout.height
            val paddingBottom = mainHeight -
                (paddingTop + binding.tabLayout.height + binding.divider.height)
            if (pager.paddingBottom == 0) pager.setPadding(
                0, 0, 0, pager.height - paddingBottom
            )
        }
    }

    /**
     * Dismisses the fragment once the sheet reaches STATE_HIDDEN, such as after a swipe down;
     * slide offsets are ignored.
     */
    inner class FanListBottomSheetCallback: BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                dismiss()
            }
        }
        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    }
}
