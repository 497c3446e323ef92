/*
 * Shows a sticker keyboard overlay: a ViewPager whose first page holds recent stickers and whose
 * other pages hold one sticker grid per category, with a matching row of tabs above it.
 * onViewCreated builds the tabs and pages from the first non-empty category list. The lists load
 * on the IO scheduler, and their results are applied to views on the UI thread. Grids are tagged
 * with their category id or RECENT_TAB_TAG, and category tabs with their category id, so later
 * category updates can find them to reload stickers and change tab alpha. In RTL layouts, tab
 * indexes and page indexes are mirrored. View-bound subscriptions live in compositeDisposable
 * until onDestroyView, and the category listener started in onStart lives in startedDisposable
 * until onStop.
 */
package drug.vokrug.uikit.widget.keyboard.chat

import android.content.Context
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.lannetia.isViewBindingAvailable
import com.lannetia.viewBinding
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.RxListExtensions.mapListIndexed
import drug.vokrug.UIScheduler
import drug.vokrug.isRtl
import drug.vokrug.subscribeDefault
import drug.vokrug.subscribeWithLogError
import drug.vokrug.emoticon.IKeyboardOverlayPurchaseActionsProvider
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.sticker.IStickersUseCases
import drug.vokrug.sticker.Sticker
import drug.vokrug.sticker.StickerCategory
import drug.vokrug.uikit.AnimationUtils
import drug.vokrug.uikit.KeyboardUtils
import drug.vokrug.uikit.R
import drug.vokrug.uikit.databinding.KeyboardOverlayChatStickerBinding
import drug.vokrug.uikit.recycler.OptionalPageChangeListener
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.keyboard.KeyboardOverlayBaseFragment
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import drug.vokrug.uikit.widget.shape.ShapeProvider
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Field injection happens in onAttach, and instances are built through create so the initial
 * category arrives in the arguments.
 */
class KeyboardOverlayChatStickerFragment : KeyboardOverlayBaseFragment(R.layout.keyboard_overlay_chat_sticker) {

    @Inject
    lateinit var keyboardOverlayPurchaseActionsProvider: IKeyboardOverlayPurchaseActionsProvider

    @Inject
    lateinit var stickerUseCases: IStickersUseCases

    private val binding by viewBinding(KeyboardOverlayChatStickerBinding::bind)
    /**
     * Holds the sticker loads and tab/page builds tied to the current view; it is cleared, not
     * disposed, so it can be reused if the view is recreated.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds only the category-list listener started in onStart.
     */
    private val startedDisposable = CompositeDisposable()
    /**
     * The recents tab is at index 0, followed by the category tabs in category order; the list
     * stays empty until the category chain in createTabViews emits.
     */
    private var tabViews: List<KeyboardTab> = emptyList()

    /**
     * Passed as a function reference to every StickersAdapter, so a tap in any grid ends here.
     */
    fun clickOnSticker(stickerId: Long) {
        keyboardOverlayPurchaseActionsProvider.onStickerClicked(stickerId)
    }

    /**
     * Each sticker is mapped to a view item whose opacity flag depends on whether its category is
     * purchased. The result replaces the adapter's list every time getStickers emits.
     */
    private fun createCategoryView(category: StickerCategory, inflater: LayoutInflater): View {
        return createGrid(inflater).also { stickersGrid ->
            (stickersGrid.adapter as StickersAdapter).let { adapter ->
                stickerUseCases.getStickers(category.id)
                        .flatMapMaybe { stickers -> toStickerViewItemList(stickers) }
                        .subscribeOnIO()
                        .observeOn(UIScheduler.uiThread())
                        .subscribeDefault {
                            adapter.submitList(it)
                        }
                        .also { compositeDisposable.add(it) }
            }
            // The Long category id lets updateCategories find this grid among the pager pages.
            stickersGrid.tag = category.id
        }
    }

    private fun createGrid(inflater: LayoutInflater): RecyclerView {
        // Each grid gets a new adapter and a column count chosen from the current orientation.
        return (inflater.inflate(R.layout.stickers_grid, null) as RecyclerView)
                .also { stickersGrid ->
                    stickersGrid.adapter = StickersAdapter(requireContext().resources, ::clickOnSticker)
                    stickersGrid.layoutManager = GridLayoutManager(context, getColumnCount())
                }
    }

    /**
     * The recents grid is built synchronously, so it always becomes page 0, ahead of the category
     * grids. Those grids are inflated in a map placed after observeOn, so inflation runs on the UI
     * thread.
     */
    private fun createPageViews(inflater: LayoutInflater) {
        val stickersRecentsGrid = createRecentStickersView(inflater)

        getCategories()
                .subscribeOnIO()
                .observeOn(UIScheduler.uiThread())
                .map { categories ->
                    categories.map { category ->
                        createCategoryView(category, inflater)
                    }
                }
                .map { stickersGrids -> listOf(stickersRecentsGrid) + stickersGrids }
                .subscribeWithLogError { pages ->

                    binding.pager.adapter = PageAdapter(pages)

                    // Bundle.getLong returns 0 for a missing key or a null Long. Only tagged tabs
                    // can match, and a failed match (-1) is coerced to 0, the recents page.
                    // Example: tabs [recents, 10, 20] with initial category 20 give position 2.
                    var position = arguments?.let { arguments ->
                        val category = arguments.getLong(BUNDLE_INITIAL_CATEGORY)
                        tabViews.indexOfFirst { it.tag != null && it.tag == category }.coerceAtLeast(0)
                    } ?: 0

                    // Example: with 3 pages, LTR position 2 becomes page 0 in RTL.
                    if (isRtl()) {
                        position = pages.size - 1 - position
                    }

                    binding.pager.setCurrentItem(position, false)
                    // Tab selection mirrors this page index back to a tab index, as onPageSelected
                    // does.
                    val tabPosition = if (isRtl()) pages.size - 1 - position else position
                    // Continuing the RTL example, page 0 maps back to tabPosition 2, so only the
                    // third tab is selected.
                    tabViews.forEachIndexed { index, tab ->
                        tab.isSelected = index == tabPosition
                    }

                }
                .also { compositeDisposable.add(it) }
    }

    /**
     * The String tag RECENT_TAB_TAG cannot equal any Long category tag, so updateCategories tells
     * this grid apart from the category grids.
     */
    private fun createRecentStickersView(inflater: LayoutInflater): View {
        return createGrid(inflater).also { stickersGrid ->
            (stickersGrid.adapter as StickersAdapter).let { adapter ->
                stickerUseCases.getRecentStickers()
                        .flatMapMaybe { stickers -> toStickerViewItemList(stickers) }
                        .subscribeOnIO()
                        .observeOn(UIScheduler.uiThread())
                        .subscribeDefault { adapter.submitList(it) }
                        .let { compositeDisposable.add(it) }
            }
            stickersGrid.tag = RECENT_TAB_TAG
        }
    }

    /**
     * The recents tab always uses full alpha and a local drawable, and it gets no category tag.
     */
    private fun createRecentsTab(tabsContainer: LinearLayout, inflater: LayoutInflater, viewPager: ViewPager): KeyboardTab {
        return createTab(
                tabsContainer,
                inflater,
                viewPager,
                TabData(
                        position = 0,
                        alpha = PURCHASED_ALPHA,
                        drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_recent_themed)
                )
        )
    }

    /**
     * The tab is inflated without being attached, then inserted at data.position. This needs the
     * lower indexes to be present already: the recents tab at 0 is added synchronously, and the
     * category tabs 1..n follow in order.
     */
    private fun createTab(
            tabsContainer: LinearLayout,
            inflater: LayoutInflater,
            viewPager: ViewPager,
            data: TabData
    ): KeyboardTab {
        return inflater.inflate(R.layout.keyboard_tab, tabsContainer, false)
                .let { it as KeyboardTab }
                .also { tab ->
                    data.drawable?.let {
                        tab.setImageDrawable(it)
                    }
                    // The server cover loads only if the tab exposes an image view.
                    data.image?.let { imageReference ->
                        tab.image?.let { imageView ->
                            imageView.showServerImage(imageReference, ShapeProvider.ORIGINAL)
                        }
                    }
                    // A click goes through setCurrentItem, which turns the tab index into a page
                    // index when the layout is RTL.
                    tab.setOnClickListener {
                        setCurrentItem(viewPager, data.position)
                    }
                    tab.alpha = data.alpha
                    tabsContainer.addView(tab, data.position)
                    data.tag?.let {
                        tab.tag = it
                    }
                }
    }

    /**
     * Category tabs start at position 1 because index 0 is taken by the recents tab. A category
     * that is purchased or promo gets full alpha; any other category gets NOT_PURCHASED_ALPHA.
     */
    private fun createTabViews(tabsContainer: LinearLayout, inflater: LayoutInflater, viewPager: ViewPager) {
        val recentTab = createRecentsTab(tabsContainer, inflater, viewPager)
        getCategories()
                .mapListIndexed { index, category ->
                    TabData(
                            position = index + 1,
                            tag = category.id,
                            image = getImageRef(category),
                            alpha = if (category.purchased || category.promo) {
                                PURCHASED_ALPHA
                            } else {
                                NOT_PURCHASED_ALPHA
                            }
                    )
                }
                .subscribeOnIO()
                .observeOn(UIScheduler.uiThread())
                .subscribeDefault { tabs ->

                    tabs.map { createTab(tabsContainer, inflater, viewPager, it) }
                        .also { stickersTabs ->
                            tabViews = listOf(recentTab) + stickersTabs
                        }
                }
                .also { compositeDisposable.add(it) }
    }

    // First non-empty category list
    private fun getCategories(): Maybe<List<StickerCategory>> {
        // firstElement takes only the first non-empty list, so later category changes do not reach
        // callers of this method. If the source ends without such a list, the Maybe completes
        // empty and downstream emits nothing.
        return stickerUseCases.getCategoryList()
                .filter { it.isNotEmpty() }
                .firstElement()
    }

    private fun getColumnCount(): Int {
        // 6 columns in portrait and 8 in any other orientation.
        return when (resources.configuration.orientation) {
            ORIENTATION_PORTRAIT -> SPAN_COUNT
            else -> SPAN_COUNT_HORIZONTAL
        }
    }

    private fun getImageRef(category: StickerCategory): ImageReference {
        // A promo with price above 0 gets the promo cover. A promo with price 0 or below gets the
        // free promo cover. Any non-promo category gets the purchased cover.
        return if (category.promo) {
            if (category.price > 0) {
                ImageType.STICKER.getCoverPromo(category.id)
            } else {
                ImageType.STICKER.getCoverPromoFree(category.id)
            }
        } else {
            ImageType.STICKER.getCoverPurchased(category.id)
        }
    }

    /**
     * Screen x coordinates of the tab are compared against the scroller's width. Example: with
     * scroller width 1000, a tab at x 950 with width 100 ends at 1050, so the scroll is 1050 -
     * 1000 + 50 = 100 px to the right. A tab starting at or left of 0 scrolls left by its start
     * minus half its width.
     */
    private fun scrollToSelected(scroller: HorizontalScrollView, position: Int) {
        val tab = tabViews[position]
        tab.getLocationOnScreen(tmpLocation)
        val xStart = tmpLocation[0]
        val xEnd = xStart + tab.width

        when {
            xEnd >= scroller.width -> scroller.smoothScrollBy(xEnd - scroller.width + tab.width / 2, 0)
            xStart <= 0            -> scroller.smoothScrollBy(xStart - tab.width / 2, 0)
        }
    }

    /**
     * In RTL the tab index is mirrored using the adapter count, for example tab 1 of 4 pages
     * becomes page 2. If no adapter is set yet, the method returns without scrolling.
     */
    private fun setCurrentItem(viewPager: ViewPager, currentPosition: Int) {
        val position = if (isRtl()) {
            val adapter = viewPager.adapter ?: return
            adapter.count - 1 - currentPosition
        } else {
            currentPosition
        }

        viewPager.setCurrentItem(position, true)
    }

    /**
     * A sticker needs opacity when its category is not purchased or does not appear in the first
     * non-empty category list. If there is no such list, the Maybe is empty and the grid keeps its
     * current items.
     */
    fun toStickerViewItemList(stickers: List<Sticker>): Maybe<List<StickerViewItem>> {
        return getCategories()
                .map { categories -> categories.associate { it.id to it.purchased } }
                .map { purchasedInfo ->
                    stickers.map { sticker ->
                        StickerViewItem(id = sticker.id, needOpacity = !(purchasedInfo[sticker.categoryId] ?: false))
                    }
                }
    }

    /**
     * Tab alpha is updated even when the view binding is unavailable, and in that case only the
     * grid reloads are skipped for that category. Here alpha depends on purchased alone. The
     * recents grid is reloaded once for each category in the list.
     */
    fun updateCategories(categories: List<StickerCategory>) {
        categories.forEach { category ->
            val alpha = if (category.purchased) PURCHASED_ALPHA else NOT_PURCHASED_ALPHA

            tabViews.firstOrNull { it.tag == category.id }?.let { tab ->
                tab.alpha = alpha
            }

            if(!isViewBindingAvailable(lifecycle, viewLifecycleOwnerLiveData.value)) return@forEach
            (binding.pager.adapter as? PageAdapter)?.let { pageAdapter ->
                val stickersGrids = pageAdapter.pages.filterIsInstance<RecyclerView>()
                stickersGrids.firstOrNull { it.tag == category.id }?.let { grid ->
                    updateStickersInCategory(grid, category)
                }
                stickersGrids.firstOrNull { it.tag == RECENT_TAB_TAG }?.let { grid ->
                    updateRecentStickers(grid)
                }
            }
        }
    }

    /**
     * Unlike the first recents load, this one removes duplicate sticker ids before submitting the
     * list.
     */
    private fun updateRecentStickers(stickersView: RecyclerView) {
        stickerUseCases.getRecentStickers()
                .flatMapMaybe { stickers -> toStickerViewItemList(stickers) }
                .map { stickers -> stickers.distinctBy { it.id } }
                .subscribeOnIO()
                .observeOn(UIScheduler.uiThread())
                .subscribeDefault { (stickersView.adapter as StickersAdapter).submitList(it) }
                .let { compositeDisposable.add(it) }
    }

    /**
     * The Boolean returned is the result of adding the subscription to compositeDisposable.
     */
    private fun updateStickersInCategory(stickersView: RecyclerView, category: StickerCategory): Boolean {
        return stickerUseCases.getStickers(category.id)
                .flatMapMaybe { stickers -> toStickerViewItemList(stickers) }
                .subscribeOnIO()
                .observeOn(UIScheduler.uiThread())
                .subscribeDefault { (stickersView.adapter as StickersAdapter).submitList(it) }
                .let { compositeDisposable.add(it) }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the @Inject fields are set before the rest of
        // the lifecycle uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing cancels the pending loads that would otherwise submit lists to grids of the
        // destroyed view.
        compositeDisposable.clear()
    }

    override fun onStart() {
        super.onStart()
        // Unlike getCategories, this subscribes to every category emission, so purchases made
        // while the fragment is started update tabs and grids.
        stickerUseCases.getCategoryList()
            .subscribeOnIO()
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault { categories ->
                updateCategories(categories)
            }.also { startedDisposable.add(it) }
    }

    override fun onStop() {
        startedDisposable.clear()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            val inflater = LayoutInflater.from(requireContext())

            tabsContainer.let { container ->
                createTabViews(container, inflater, pager)
                createPageViews(inflater)
            }

            KeyboardUtils.addAdditionalPadding(root, requireContext())

            pager.addOnPageChangeListener(object : OptionalPageChangeListener() {
                override fun onPageSelected(newPosition: Int) {
                    // This reverses the mirroring done by setCurrentItem, so the highlighted tab
                    // matches the tab that was tapped.
                    val position = if (isRtl()) tabViews.size - 1 - newPosition else newPosition

                    tabViews.forEachIndexed { index, tab ->
                        tab.isSelected = index == position
                    }

                    AnimationUtils.executeBeforeDraw(pager) {
                        scrollToSelected(scroller, position)
                    }
                }
            })
        }
    }

    companion object {

        /**
         * This key holds the initial category as a nullable Long.
         */
        private const val BUNDLE_INITIAL_CATEGORY = "InitialCategory"

        private const val RECENT_TAB_TAG = "recents"
        private const val NOT_PURCHASED_ALPHA = 0.5f
        private const val PURCHASED_ALPHA = 1.0f
        private const val SPAN_COUNT = 6
        private const val SPAN_COUNT_HORIZONTAL = 8

        /**
         * One buffer is shared by all instances and receives the screen location in
         * scrollToSelected.
         */
        private val tmpLocation = IntArray(2)

        fun create(mp: MessagePanel, initialCategory: Long?): KeyboardOverlayChatStickerFragment {
            val instance = KeyboardOverlayChatStickerFragment()
            // messagePanel is set on the instance directly rather than stored in the arguments
            // bundle.
            instance.messagePanel = mp
            instance.arguments = bundleOf(
                BUNDLE_INITIAL_CATEGORY to initialCategory
            )
            return instance
        }
    }
}
