/*
 * Shows a set of broadcasts as swipeable pages in a ViewPager with linked tabs, plus a sales
 * banner area, a create-notice button, a new-reply button and an options menu. The presenter
 * drives the screen through the IBroadcastMainView methods: setupBroadcasts builds or updates the
 * pager adapter and tab titles, and the show/hide methods animate the buttons. Tab selection
 * changes go back to the presenter, together with an open-source label. The banner's measured
 * height goes into a BehaviorProcessor, and a subscription started in onStart passes it on as a
 * margin to the adapter and the list pages. Views are looked up in onCreateView and kept in
 * nullable fields, so later calls do nothing while a view is missing.
 */
package drug.vokrug.broadcast.presentation

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.broadcast.IBroadcastUseCases
import drug.vokrug.broadcast.R
import drug.vokrug.broadcast.presentation.adapter.BroadcastMainAdapter
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment
import drug.vokrug.config.Config
import drug.vokrug.config.PaidRatingConfig
import drug.vokrug.crash.CrashCollector
import drug.vokrug.getAttrColor
import drug.vokrug.screenshotlock.IScreenshotLocker
import drug.vokrug.screenshotlock.ScreenshotLockPlacement
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.setVisibility
import drug.vokrug.setVisibleWithSlide
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeDefault
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.IScrollable
import drug.vokrug.uikit.sales.ISalesViewProvider
import drug.vokrug.uikit.tooltip.ToolTip
import drug.vokrug.uikit.widget.HideViewOnScrollBehavior
import drug.vokrug.user.IUserUseCases
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class BroadcastMainFragment :
        DaggerBaseCleanFragment<IBroadcastMainView, BroadcastMainPresenter>(),
        IBroadcastMainView, IScrollable {

    @Inject lateinit var salesViewProvider: ISalesViewProvider
    @Inject lateinit var broadcastUseCases: IBroadcastUseCases
    @Inject lateinit var screenshotLocker: IScreenshotLocker
    @Inject lateinit var userUseCases: IUserUseCases

    private var btnCreateNotice: FloatingActionButton? = null
    private var areaNoticeReplyFab: ConstraintLayout? = null
    private var areaBtnCreateNotice: ConstraintLayout? = null
    private var tabs: TabLayout? = null
    private var pager: ViewPager? = null
    private var loader: ConstraintLayout? = null

    private var menuModeration: MenuItem? = null

    private var folderSettingsButton: AppCompatImageView? = null

    private var tooltipAnchor: View? = null

    private var currentTabRoot: ConstraintLayout? = null

    private var areaSales: View? = null
    /**
     * Holds the latest measured banner height and starts at 0, so salesHeight reads 0 until the
     * first layout pass reports a real height.
     */
    private val areaSalesHeightProcessor = io.reactivex.processors.BehaviorProcessor.createDefault(0)
    /**
     * The processor's value is nullable, so a missing value falls back to 0.
     */
    private val salesHeight get() = areaSalesHeightProcessor.value ?: 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's onCreateOptionsMenu and onPrepareOptionsMenu would not
        // be invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_material_wall_pager, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_broadcast_main, container, false)

        areaSales = root.findViewById(R.id.area_sales)
        areaSales?.let { areaSales ->
            areaSales.viewTreeObserver.addOnGlobalLayoutListener {
                areaSalesHeightProcessor.onNext(areaSales.height)
            }
            // After recreation the child fragment manager already holds the banner under TAG, so
            // adding it again would stack a second banner.
            if (childFragmentManager.findFragmentByTag(TAG) == null) {
                childFragmentManager
                    .beginTransaction()
                    .add(areaSales.id, salesViewProvider.getBanner(), TAG)
                    .commit()
            }
        }
        pager = root.findViewById<ViewPager?>(R.id.pager)?.apply {
            // Keeps up to three pages on each side of the current one alive, so moving between
            // nearby broadcasts does not rebuild their pages.
            offscreenPageLimit = 3
        }
        val broadcastTabs = root.findViewById<FrameLayout>(R.id.broadcast_tabs)
        tabs = broadcastTabs.findViewById<TabLayout>(R.id.tabs)
            .apply {
                setupWithViewPager(pager)
                addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // If the pager is gone, the selection is not reported at all.
                        val currentPosition = pager?.currentItem ?: return
                        tab?.let {
                            val position = it.position
                            // A known open source from the use cases is passed through unchanged.
                            // Only "unknown" is replaced, by comparing positions: with
                            // pager.currentItem 2 and tab 2 selected the label is
                            // "swipe.broadcast"; with currentItem 0 and tab 2 selected it is
                            // "tab.broadcast".
                            val openSource = broadcastUseCases.getBroadcastOpenSource().value
                                .let { source ->
                                    if (source == "unknown") {
                                        if (position == currentPosition) {
                                            "swipe.broadcast"
                                        } else {
                                            "tab.broadcast"
                                        }
                                    } else {
                                        source
                                    }
                                }

                            presenter?.onBroadcastSelected(position, openSource)
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        // Reports the position being left, so the presenter can act on the
                        // unselected broadcast.
                        tab?.let { tab ->
                            presenter?.onBroadcastUnselected(tab.position)
                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                        // nothing
                    }
                })
            }

        areaBtnCreateNotice = root.findViewById(R.id.area_btn_create_notice)
        // The cast throws if the area is missing or its params are not CoordinatorLayout params.
        // The failure is logged and the area then has no behavior, so hideBtnCreateNotice and
        // showBtnCreateNotice return early.
        runCatching {
            (areaBtnCreateNotice?.layoutParams as CoordinatorLayout.LayoutParams).behavior = HideViewOnScrollBehavior()
        }.onFailure(CrashCollector::logException)

        areaNoticeReplyFab = root.findViewById(R.id.area_notice_reply_fab)
        areaNoticeReplyFab?.let {
            // Records the tap in statistics before asking the presenter to scroll to the new
            // reply.
            it.findViewById<FloatingActionButton?>(R.id.floating_button_notice_reply)?.setOnDebouncedClickListener {
                UnifyStatistics.clientTapNewNoticeReply()
                presenter?.scrollToNewNoticeReply()
            }
        }

        btnCreateNotice = root.findViewById<FloatingActionButton?>(R.id.btn_create_notice)?.apply {
            setOnDebouncedClickListener {
                presenter?.onClickCreateNotice()
            }
        }

        // Anchor view that showTooltip attaches tooltips to.
        tooltipAnchor = root.findViewById<View?>(R.id.tooltip_anchor)

        folderSettingsButton = root.findViewById<AppCompatImageView?>(R.id.broadcast_settings)?.apply {
            setOnDebouncedClickListener {
                presenter?.navigateToBroadcastSettings()
            }
        }

        loader = root.findViewById(R.id.loader)

        return root
    }

    /**
     * Returning true consumes the two handled items; any other item goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.menu_paid_rating -> {
                presenter?.navigateToRating()
                return true
            }
            R.id.menu_moderation -> {
                presenter?.navigateToModeration()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Runs before the menu is shown and again after invalidateOptionsMenu, so visibility is
     * recomputed each time. If the paid rating config cannot be read, that item keeps the
     * visibility it was inflated with.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.menu_moderation)?.apply {
            isVisible = broadcastUseCases.moderationEnabled()
        }
        menu.findItem(R.id.menu_paid_rating)?.apply {
            Config.PAID_RATING.objectFromJson(PaidRatingConfig::class.java)?.let { config ->
                isVisible = config.regions.isEnabled(userUseCases.getExtendedCurrentUser().regionCode)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports the current page as selected again after a short delay
        pager?.postDelayed({
            presenter?.let { presenter ->
                pager?.let { pager ->
                    presenter.onBroadcastSelected(pager.currentItem, null, true)
                }
            }
        }, 300)
    }

    override fun onStart() {
        super.onStart()
        // Registers this fragment with the screenshot locker under the BROADCAST placement.
        screenshotLocker.trackFragmentLock(ScreenshotLockPlacement.BROADCAST, this)
        // Example: heights 0, 120, 120, 150 arriving within 50 ms become 0, 120, 150 after
        // distinctUntilChanged, and debounce then emits only 150 once 100 ms pass without a new
        // value.
        onStartSubscription.add(
            areaSalesHeightProcessor
                .distinctUntilChanged()
                .debounce(100, TimeUnit.MILLISECONDS)
                .subscribeOnIO()
                .observeOnUI()
                .subscribeDefault(::setBroadcastSaleMargins)
        )
    }

    /**
     * Does nothing until setupBroadcasts has set a BroadcastMainAdapter. The adapter gets
     * salesHeight, the processor's current value, while the list pages get the emitted margin; the
     * two differ only if a newer height has already arrived.
     */
    fun setBroadcastSaleMargins(margin: Int) {
        pager?.let { pager ->
            val adapter = pager.adapter as? BroadcastMainAdapter ?: return
            adapter.margin = salesHeight
            // Only BroadcastListFragment pages currently in the adapter's fragment manager receive
            // the margin.
            adapter.fragmentManager.fragments
                .filterIsInstance<BroadcastListFragment>()
                .forEach { it.setSaleBannerMargin(margin) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        areaSales?.let { frame ->
            frame.postDelayed({
                pager?.let { pager ->
                    (pager.adapter as BroadcastMainAdapter?)?.let { adapter ->
                        adapter.margin = salesHeight
                        // instantiateItem is called for every index from 0 to count - 1, so each
                        // page the adapter returns for the pager gets the margin, not only the
                        // pages already attached.
                        for (i in 0 until adapter.count) {
                            (adapter.instantiateItem(pager, i) as? BroadcastListFragment)?.setSaleBannerMargin(salesHeight)
                        }
                    }
                }
            }, 300)
        }
    }

    /**
     * Only the current page is scrolled, and only if it implements IScrollable. The create button
     * is shown again only when the selected broadcast exists and is enabled.
     */
    override fun scrollToBegin() {
        pager?.let { pager ->
            val adapter = pager.adapter as BroadcastMainAdapter? ?: return
            (adapter.instantiateItem(pager, pager.currentItem) as? IScrollable)?.apply {
                scrollToBegin()
                // A null selected place code is passed on as an empty string.
                broadcastUseCases.getBroadcast(presenter?.selectedBroadcastPlaceCode.orEmpty())?.takeIf { broadcast ->
                    broadcast.enable
                }?.let {
                    showBtnCreateNotice()
                }
            }
        }
    }

    /**
     * Returns early if the behavior is missing. Unlike the setup in onCreateView, failures of
     * slideDown are swallowed without logging.
     */
    override fun hideBtnCreateNotice() {
        areaBtnCreateNotice?.let { area ->
            (area.layoutParams as? CoordinatorLayout.LayoutParams)?.let { params ->
                val behavior = params.behavior as? HideViewOnScrollBehavior ?: return
                runCatching {
                    behavior.slideDown(area)
                }
            }
        }
    }

    override fun showBtnCreateNotice(
        tooltipTitle: String?,
        tooltipDescription: String?
    ) {
        areaBtnCreateNotice?.let { area ->
            (area.layoutParams as? CoordinatorLayout.LayoutParams)?.let { params ->
                val behavior = params.behavior as? HideViewOnScrollBehavior ?: return
                runCatching {
                    // The tooltip is requested only in the animation's end action, so it appears
                    // after the button has finished sliding in.
                    behavior.slideUp(area, endAction = {
                        showTooltip(tooltipTitle, tooltipDescription)
                    })
                }
            }
        }
    }

    override fun hideNewNoticeReplyBtn() {
        // Slides the button out only when it is visible, so a hidden button is not animated again.
        if (areaNoticeReplyFab == null) return
        if (areaNoticeReplyFab?.isVisible == true) {
            areaNoticeReplyFab?.setVisibleWithSlide(R.id.btn_new_reply_notice, false)
        }
    }

    override fun showNewNoticeReplyBtn(noticeReplyCount: Int) {
        // Always slides the button in and then writes the count, so repeated calls only refresh
        // the number.
        areaNoticeReplyFab?.setVisibleWithSlide(R.id.btn_new_reply_notice, true)
        areaNoticeReplyFab?.findViewById<TextView?>(R.id.counter)?.let {
            it.text = noticeReplyCount.toString()
        }
    }

    override fun setPagerCurrentPosition(position: Int) {
        pager?.currentItem = position
    }

    /**
     * Null while the pager view does not exist.
     */
    override fun getPagerCurrentPosition() = pager?.currentItem

    /**
     * With replies enabled the tab uses a custom view with a counter. Otherwise only plain text is
     * set, and only when it differs, to avoid needless tab updates.
     */
    override fun setupTabTitle(position: Int, title: String, noticeReplyCount: Int?, isSelected: Boolean) {
        tabs?.getTabAt(position)?.let { tab ->
            if (presenter?.isReplyEnabled == true) {
                setCustomView(tab, title, noticeReplyCount, isSelected)
            } else if (tab.text != title) {
                tab.text = title
            }
        }
    }

    override fun setupBroadcasts(broadcasts: List<String>, currentPosition: Int) {
        pager?.let { pager ->
            if (!isAdded) return
            if (pager.adapter == null) {
                // The first call creates the adapter with the current banner height. Later calls
                // replace the list and notify the adapter only when the new list is not equal to
                // the old one.
                pager.adapter = BroadcastMainAdapter(childFragmentManager, broadcasts, salesHeight)
            } else if ((pager.adapter as BroadcastMainAdapter?)?.broadcastList != broadcasts) {
                (pager.adapter as BroadcastMainAdapter?)?.broadcastList = broadcasts
                pager.adapter?.notifyDataSetChanged()
            }
            // Position 0 is skipped because it is already the pager's starting page. The jump runs
            // 100 ms later and without animation.
            if (currentPosition > 0) {
                pager.postDelayed({ pager.setCurrentItem(currentPosition, false) }, 100)
            }

            // Broadcast codes the use cases cannot resolve get no title and no counter
            // subscription.
            broadcasts.forEach {
                if (broadcastUseCases.getBroadcast(it) == null) return@forEach

                // indexOf returns the first match, so duplicate codes all map to the first
                // position.
                val position = broadcasts.indexOf(it)
                // The delayed jump above has not run yet, so isSelected is based on the item that
                // is current at the time of this call.
                setupTabTitle(
                    position,
                    broadcastUseCases.getBroadcastName(it),
                    broadcastUseCases.getNewNoticeReplyCount(it),
                    pager.currentItem == position
                )

                if (presenter?.isReplyEnabled == true) {
                    // Each reply list is reduced to its size, and only changed sizes reach the tab
                    // counter on the UI thread. The subscription lives in onCreateSubscription.
                    broadcastUseCases.getNewNoticeReplyFlow(it)
                        .map { replies -> replies.size }
                        .distinctUntilChanged()
                        .subscribeOnIO()
                        .observeOnUI()
                        .subscribeDefault { count ->
                            setupTabCounter(position, count)
                        }
                        .storeToComposite(onCreateSubscription)
                }
            }
        }
    }

    /**
     * Reuses the tab's existing custom view or inflates tab_broadcast. The current tab's name uses
     * the brand tint and the others the secondary label color.
     */
    private fun setCustomView(tab: TabLayout.Tab, title: String, noticeReplyCount: Int?, isCurrent: Boolean) {
        val view = tab.customView ?: LayoutInflater.from(requireContext()).inflate(R.layout.tab_broadcast, tab.view, false)
        view.findViewById<TextView>(R.id.name).apply {
            text = title
            setTextColor(requireContext().getAttrColor(if (isCurrent) R.attr.themeTintsBrand else R.attr.themeLabelsSecondary))
        }

        val bgCounter = view.findViewById<AppCompatImageView>(R.id.bg_counter)
        val counter = view.findViewById<TextView>(R.id.counter)
        // A null count leaves the counter's text and visibility as they were. A count of 0 hides
        // both the counter and its background.
        noticeReplyCount?.let { count ->
            counter.text = count.toString()
            counter.setVisibility(count > 0)
            bgCounter.setVisibility(count > 0)
        }
        counter.setTextColor(requireContext().getAttrColor(if (isCurrent) R.attr.themeLabelsPrimary else R.attr.themeLabelsSecondary))
        bgCounter.setColorFilter(requireContext().getAttrColor(if (isCurrent) R.attr.themeLabelsPrimary else R.attr.themeLabelsSecondary), PorterDuff.Mode.SRC_IN)

        // Remembers the root view of whichever tab was last set up as current.
        if (isCurrent) {
            currentTabRoot = view.findViewById<ConstraintLayout?>(R.id.tab_root)
        }

        // A freshly inflated view is always assigned because the tab has no custom view yet. A
        // reused view is not assigned again.
        if (tab.customView?.id != view.id) {
            tab.customView = view
        }
    }

    /**
     * Increases are always shown. A decrease is ignored on tabs other than the current one: if tab
     * 1 shows 5 and the new count is 3 while tab 0 is current, tab 1 keeps 5; if tab 1 is current,
     * it shows 3.
     */
    private fun setupTabCounter(position: Int, count: Int) {
        val visibility = if (count > 0) View.VISIBLE else View.GONE
        tabs?.getTabAt(position)?.customView?.let {
            val counter = it.findViewById<TextView>(R.id.counter)
            // Counter text that is not a number counts as a previous value of 0.
            val prevCount = counter?.text.toString().toIntOrNull()?:0
            // A decreased counter is applied only to the currently selected tab
            if (prevCount > count && position != pager?.currentItem) return@let
            val bgCounter = it.findViewById<AppCompatImageView?>(R.id.bg_counter)
            // The changes are posted to the views' message queues, so they apply after any pending
            // work on those views.
            bgCounter?.post {
                bgCounter.visibility = visibility
            }
            counter.post {
                counter.visibility = visibility
                counter.text = count.toString()
            }
        }
    }

    override fun showModeration(enabled: Boolean) {
        menuModeration?.isVisible = enabled
        // Invalidating the menu makes onPrepareOptionsMenu run again, which recomputes the
        // moderation item's visibility from broadcastUseCases.
        activity?.invalidateOptionsMenu()
    }

    private fun showTooltip(tooltipTitle: String?, tooltipDescription: String?) {
        // Without a title no tooltip is shown, whatever the description.
        if (tooltipTitle == null) return
        // Posting to the pager defers the tooltip until pending layout work on the UI thread has
        // run.
        pager?.post({
            tooltipAnchor?.let {
                // A title alone gives a standard tooltip with a right arrow. With a description, a
                // custom layout in the deep blue tint is used, with a bottom arrow and a callback
                // that marks the broadcast promo as shown.
                if (tooltipDescription == null) {
                    ToolTip.show(it, tooltipTitle, ToolTip.ArrowPosition.RIGHT, true, true)
                } else {
                    ToolTip.createCustomViewToolTip(
                        it,
                        tooltipTitle,
                        tooltipDescription,
                        R.layout.broadcast_tooltip_layout,
                        requireContext().getAttrColor(R.attr.themeTintsDeepBlue)
                    ) {
                        presenter?.setBroadcastPromoShown()
                    }.showFor(it, ToolTip.ArrowPosition.BOTTOM)
                }
            }
        })
    }

    /**
     * Shows or hides the loading overlay, if the view was found.
     */
    fun showLoader(visible: Boolean) {
        loader?.isVisible = visible
    }

    companion object {
        /**
         * Tag under which the sales banner is added to, and later looked up in, the child fragment
         * manager.
         */
        const val TAG = "wall"

        @JvmStatic
        fun create(): BroadcastMainFragment = BroadcastMainFragment()
    }
}
