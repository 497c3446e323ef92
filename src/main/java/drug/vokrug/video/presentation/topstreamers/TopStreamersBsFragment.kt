/*
 * Shows a modal bottom sheet with a streamer's top rating, split into a daily page and a monthly
 * page. onViewCreated sets the static texts, the fab and the pager. onStart attaches the sheet
 * behavior and subscribes to the view model's state, which updateViewState renders. onStop removes
 * the callback and pager listener that onStart added, so each start/stop cycle registers them
 * once. Selecting a page passes the rating type back to the view model and logs a statistics
 * event. The fab asks the view model to send a gift and closes the sheet.
 */
package drug.vokrug.video.presentation.topstreamers

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.ViewPagerBottomSheetBehavior
import com.lannetia.viewBinding

import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment
import drug.vokrug.disposeOnLifecycleDestroy
import drug.vokrug.disposeOnStop
import drug.vokrug.getAttrColor
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.R
import drug.vokrug.uikit.recycler.OptionalPageChangeListener
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.video.data.topstreamers.TopStreamersRatingType
import drug.vokrug.video.databinding.TopStreamersBsBinding

class TopStreamersBsFragment: DaggerBottomSheetDialogFragment<ITopStreamersViewModel>() {

    companion object {
        const val BUNDLE_TOP_STREAMER_ID = "TopStreamersStreamerId"
        const val BUNDLE_TOP_STREAM_ID = "TopStreamersStreamId"
        const val BUNDLE_STAT_SOURCE = "TopStreamersStatSource"

        /**
         * Page positions shared by the adapter, the page listener and the initial statistics call:
         * 0 is daily and 1 is monthly.
         */
        private const val DAILY_TOP_POS = 0
        private const val MONTH_TOP_POS = 1
        private const val PAGER_ITEM_COUNT = 2

        /**
         * Of the three arguments, only BUNDLE_STAT_SOURCE is read in this class.
         */
        fun create(streamerId: Long, streamId: Long, statSource: String) = TopStreamersBsFragment().apply {
            arguments = bundleOf(
                    BUNDLE_TOP_STREAMER_ID to streamerId,
                    BUNDLE_TOP_STREAM_ID to streamId,
                    BUNDLE_STAT_SOURCE to statSource
            )
        }
    }

    /**
     * Internal so the sheet callback and the collapse listener can reach the views; valid only
     * while the fragment's view exists.
     */
    internal val binding by viewBinding(TopStreamersBsBinding::bind)
    /**
     * Null until setupScrollSetting runs in onStart.
     */
    private var behavior: BottomSheetBehavior<View>? = null

    /**
     * Lazy, so the instance removed in onStop is the same one added in onStart; a fresh instance
     * would leave the old one attached.
     */
    private val bottomSheetCallback by lazy { TopStreamersBottomSheetCallback(this) }
    private val onCollapseToolbarListener by lazy { TopStreamersCollapseToolbarListener(this) }

    /**
     * One object serves as the sheet container's layout behavior and as the pager's page listener,
     * with the peek height taken from a dimension resource.
     */
    private val viewPagerListener by lazy {
        ViewPagerBottomSheetBehavior<View>(resources.getDimension(R.dimen.viewer_fans_bottom_sheet_peek_height).toInt())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, to take effect.
        setStyle(STYLE_NO_TITLE, R.style.ModalSheetBottom)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(drug.vokrug.video.R.layout.top_streamers_bs, container, false)
    }

    override fun onStart() {
        super.onStart()
        setupScrollSetting()
        // The state is read on the IO scheduler and rendered on the UI thread, and the
        // subscription is disposed in onStop, so every start subscribes again.
        IOScheduler.subscribeOnIO(viewModel.viewStateFlow)
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault(::updateViewState)
            .disposeOnStop(this)
    }

    override fun onStop() {
        super.onStop()
        behavior?.removeBottomSheetCallback(bottomSheetCallback)
        binding.topStreamersPager.removeOnPageChangeListener(viewPagerListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = binding.run {
        super.onViewCreated(view, savedInstanceState)

        binding.fab.setExtendMotionSpecResource(R.animator.nav_default_enter_anim)
        binding.fab.setShrinkMotionSpecResource(R.animator.nav_default_exit_anim)

        // Animates size changes of the root's children, for example when updateViewState makes
        // views visible.
        binding.root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        // The today label is overwritten by updateViewState with the view state's text.
        binding.withdrawalTodayLabel.text = L10n.localize("stream_withdrawal_current_today_label")
        binding.withdrawalAllTimeLabel.text = L10n.localize("stream_withdrawal_all_time_label")

        binding.fab.run {
            text = L10n.localize("top_streamers_fab_text").uppercase()
            // The tint is cleared so the gradient background shows its own colors.
            backgroundTintList = null
            setBackgroundResource(R.drawable.ic_extended_fab_top_streamers_gradient)
            setOnDebouncedClickListener { sendGiftToStreamer() }
        }

        setupViewPager()
        binding.topStreamersTitle.text = L10n.localize("top_streamers_title")
        binding.appBarLayout.addOnOffsetChangedListener(onCollapseToolbarListener)
        // Runs after every layout pass, but adjustPagerPadding sets the padding only while it is
        // still zero.
        binding.topStreamersPager.viewTreeObserver.addOnGlobalLayoutListener { adjustPagerPadding() }
    }

    /**
     * Runs on each emitted state and makes the header views visible each time it runs.
     */
    fun updateViewState(viewState: TopStreamersViewState) = binding.run {
        streamerAvatar.setAvatar(viewState.streamer)
        streamerAvatar.isVisible = true
        waves.isVisible = true
        streamerPlace.text = viewState.place
        streamerPlace.isVisible = true
        streamerNick.setUser(viewState.nick, vipLevel = viewState.streamer.vipLevel, nameColor = requireContext().getAttrColor(
            R.attr.themeStaticPrimaryLight))

        withdrawalTodayLabel.text = viewState.withdrawalCurrentLabel
        withdrawalTodayAmount.text = viewState.earnedWithdrawal

        withdrawalAllTimeAmount.text = viewState.withdrawalAllTime
        streamPointsIcon.showServerImage(viewState.withdrawalImageRef, ShapeProvider.ORIGINAL)
    }

    private fun setupViewPager() {
        // Empty when no stat source argument was given.
        val statSource = arguments?.getString(BUNDLE_STAT_SOURCE).orEmpty()

        with(binding.topStreamersPager) {
            // 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the page
            // on screen is resumed.
            adapter = TopStreamersPagerAdapter(childFragmentManager, 1)
            // Fires only on page changes, not for the first page shown; that page is logged after
            // tab setup with true instead of false.
            addOnPageChangeListener(object : OptionalPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    when (position) {
                        DAILY_TOP_POS -> {
                            // The view model is told the rating type only when the page changes,
                            // not for the initial page.
                            viewModel.setSelectedRatingType(TopStreamersRatingType.DAILY)
                            UnifyStatistics.clientShowTopStreamers(false, statSource, TopStreamersRatingType.DAILY.statSource)
                        }
                        MONTH_TOP_POS -> {
                            viewModel.setSelectedRatingType(TopStreamersRatingType.MONTHLY)
                            UnifyStatistics.clientShowTopStreamers(false, statSource, TopStreamersRatingType.MONTHLY.statSource)
                        }
                    }
                }
            })
        }

        binding.tabLayout.setupWithViewPager(binding.topStreamersPager)
        when (binding.topStreamersPager.currentItem) {
            DAILY_TOP_POS -> UnifyStatistics.clientShowTopStreamers(true, statSource, TopStreamersRatingType.DAILY.statSource)
            MONTH_TOP_POS -> UnifyStatistics.clientShowTopStreamers(true, statSource, TopStreamersRatingType.MONTHLY.statSource)
        }
    }

    // Bottom padding is the part of the pager's height that lies outside the space left below the headers.
    private fun adjustPagerPadding() {
        val dipOffset = resources.getDimension(R.dimen.dip16).toInt()
        // Space left below the headers. Example: main 1000, bar 100, offset 48, tabs 120, divider
        // 2 gives dv = 730; with a pager height of 900, the bottom padding becomes 170.
        val dv = (binding.mainLayout.height) - (binding.topStreamersBar.height + dipOffset + binding.tabs.height + binding.divider.height)
        // If the computed padding is 0, it is recomputed on the next layout pass.
        if (binding.topStreamersPager.paddingBottom == 0)
            binding.topStreamersPager.setPadding(0, 0, 0, binding.topStreamersPager.height - dv)
    }

    private fun sendGiftToStreamer() {
        val activity = requireActivity()
        // The sheet is dismissed at once, so disposal is tied to the activity's lifecycle and the
        // request can finish after the sheet closes.
        IOScheduler.subscribeOnIO(viewModel.sendGiftToStreamer(activity))
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault()
            .disposeOnLifecycleDestroy(activity.lifecycle)
        dismiss()
    }

    private fun setupScrollSetting() {
        // The root's parent must have CoordinatorLayout params, or the casts below throw.
        val viewPager = binding.root
        val parent = viewPager.parent as View
        val params = parent.layoutParams as CoordinatorLayout.LayoutParams
        // The behavior is replaced before BottomSheetBehavior.from reads it, so `behavior` refers
        // to viewPagerListener itself.
        params.behavior = viewPagerListener

        behavior = BottomSheetBehavior.from(parent)
        behavior?.addBottomSheetCallback(bottomSheetCallback)
        // Removed again in onStop.
        binding.topStreamersPager.addOnPageChangeListener(viewPagerListener)
    }

    /**
     * The pager's pages in the order the page listener reads them: the daily list, then the
     * monthly one.
     */
    private class TopStreamersPagerAdapter(fragmentManager: FragmentManager, behavior: Int) :
        FragmentPagerAdapter(fragmentManager, behavior) {

        override fun getCount() = PAGER_ITEM_COUNT

        /**
         * Position 0 builds the daily list; every other position builds the monthly list.
         */
        override fun getItem(position: Int): Fragment =
            TopStreamersListFragment.create(position == DAILY_TOP_POS)

        /**
         * Any position other than 1 gets the today title.
         */
        override fun getPageTitle(position: Int): String = when (position) {
            MONTH_TOP_POS -> L10n.localize("fans_list_month")
            else -> L10n.localize("fans_list_today")
        }
    }
}
