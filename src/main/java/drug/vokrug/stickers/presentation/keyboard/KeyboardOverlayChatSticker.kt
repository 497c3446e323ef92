/*
 * Builds a sticker keyboard overlay for the chat message panel: a row of category tabs above a
 * ViewPager whose pages are sticker grids, one for recent stickers and then one per category. Tabs
 * and pages share one logical index order, but the page list is reversed in right-to-left layouts,
 * so every jump between tab and page goes through the count - 1 - index mapping. Each grid
 * subscribes to a sticker stream from the use cases, marks stickers locked when their category is
 * not purchased, and submits them to its adapter on the UI thread. Tapping a sticker emits the
 * adapter's value on a processor exposed as a Flowable and dismisses the overlay, and onDismiss
 * disposes all subscriptions and completes that stream.
 */
package drug.vokrug.stickers.presentation.keyboard

import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import drug.vokrug.isRtl
import drug.vokrug.storeToComposite
import drug.vokrug.UIScheduler
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.sticker.IStickersUseCases
import drug.vokrug.sticker.Sticker
import drug.vokrug.sticker.StickerCategory
import drug.vokrug.stickers.R
import drug.vokrug.stickers.presentation.StickerViewItem
import drug.vokrug.stickers.presentation.StickersAdapter
import drug.vokrug.uikit.AnimationUtils
import drug.vokrug.uikit.KeyboardUtils
import drug.vokrug.uikit.recycler.OptionalPageChangeListener
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.keyboard.KeyboardOverlayBase
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import drug.vokrug.uikit.widget.shape.ShapeProvider

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

class KeyboardOverlayChatSticker(
    messagePanel: MessagePanel,
    private val initialCategory: Long?,
    private val categories: List<StickerCategory>,
    private val stickerUseCases: IStickersUseCases
) : KeyboardOverlayBase(messagePanel) {

    /**
     * Holds every page grid's subscription, which is disposed all at once in onDismiss.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * A hot processor: taps made before anyone subscribes are not replayed, and after onComplete
     * in onDismiss no further values are delivered.
     */
    private val onStickerClickProcessor = PublishProcessor.create<Long>()

    /**
     * Declared after the fields above, so compositeDisposable and the processor are already
     * initialized when createView subscribes and wires click callbacks; moving this block higher
     * would hand createView uninitialized fields.
     */
    init {
        val view = internalGetContentView()
        contentView = view
        setContentView(contentView)
    }

    fun getOnStickerClickFlow(): Flowable<Long> {
        return onStickerClickProcessor
    }

    override fun onDismiss() {
        super.onDismiss()
        compositeDisposable.dispose()
        onStickerClickProcessor.onComplete()
    }

    private fun internalGetContentView() = createView(initialCategory)

    private fun createView(initialStickerCategory: Long?): View {
        val inflater = LayoutInflater.from(context)
        val layoutRoot = inflater.inflate(R.layout.keyboard_overlay_chat_sticker, null)
        val viewPager = layoutRoot.findViewById<ViewPager>(R.id.pager)
        val linearLayout = layoutRoot.findViewById<LinearLayout>(R.id.tabs_container)
        val horizontalScrollView = layoutRoot.findViewById<HorizontalScrollView>(R.id.scroller)

        // tabViews must be assigned before the page listener and the initial-position lookup below
        // read it.
        tabViews = createTabViews(linearLayout, inflater, viewPager)
        val pagerAdapter = MyPagerAdapter(createPageViews(inflater).toMutableList())
        viewPager.adapter = pagerAdapter
        KeyboardUtils.addAdditionalPadding(layoutRoot, context)
        viewPager.addOnPageChangeListener(object : OptionalPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Pages are reversed in RTL, so map the page back to its tab index
                val position = if (isRtl()) tabViews.size - 1 - position else position
                for (i in tabViews.indices) {
                    tabViews[i].isSelected = position == i
                }
                // The tab strip is scrolled through AnimationUtils.executeBeforeDraw on the pager
                // rather than directly from the callback.
                AnimationUtils.executeBeforeDraw(viewPager) { scrollToSelected(horizontalScrollView, position) }
            }
        })
        // The recent tab has no tag, so it never matches; if nothing matches, or
        // initialStickerCategory is null, indexOfFirst gives -1 and coerceAtLeast falls back to
        // the recent tab. Example: category ids [7, 9] and initial 9 give tabs [recent, 7, 9] and
        // position 2, which is page 0 in RTL.
        val position = tabViews
            .indexOfFirst { tab -> tab.getTag() != null && tab.getTag() == initialStickerCategory }
            .coerceAtLeast(0)
        viewPager.setCurrentItem(if (isRtl()) pagerAdapter.count - 1 - position else position, false)
        // Selection is also set here directly instead of relying on the page listener.
        for (i in tabViews.indices) {
            tabViews[i].isSelected = position == i
        }
        return layoutRoot
    }

    private fun createTabViews(
        layout: LinearLayout,
        inflater: LayoutInflater,
        viewPager: ViewPager
    ): List<KeyboardTab> {
        // Recent tab sits at logical index 0 and category tabs at index + 1, matching the page
        // order built in createPageViews.
        val views = ArrayList<KeyboardTab>()
        views.add(
            createTab(
                layout,
                inflater,
                R.drawable.ic_keyboard_tab_recent,
                0,
                viewPager
            )
        )
        categories
            .forEachIndexed { index, category ->
                val tab = createTab(
                    layout,
                    inflater,
                    null,
                    index + 1,
                    if (category.purchased || category.promo) PURCHASED_ALPHA else NOT_PURCHASED_ALPHA,
                    category,
                    viewPager
                )
                // The category id tag is what the initial-position lookup in createView matches
                // against.
                tab.setTag(category.id)
                views.add(tab)
            }
        return views
    }

    /**
     * Overload for the resource-icon recent tab: always full opacity and no category.
     */
    private fun createTab(
        linearLayout: LinearLayout,
        inflater: LayoutInflater,
        drawable: Int,
        position: Int,
        viewPager: ViewPager
    ): KeyboardTab {
        return createTab(
            linearLayout,
            inflater,
            AppCompatResources.getDrawable(context, drawable),
            position,
            PURCHASED_ALPHA,
            null,
            viewPager
        )
    }

    private fun createTab(
        linearLayout: LinearLayout,
        inflater: LayoutInflater,
        drawable: Drawable?,
        position: Int,
        alpha: Float,
        sticker: StickerCategory?,
        viewPager: ViewPager
    ): KeyboardTab {
        val tab =
            inflater.inflate(R.layout.keyboard_tab, linearLayout, false) as KeyboardTab
        if (drawable != null) {
            tab.setImageDrawable(drawable)
        } else if (sticker != null) {
            val coverStickerId = sticker.id
            // Paid promo categories get the promo cover, free promo ones the free promo cover, and
            // all others the purchased cover.
            val coverSticker = when {
                sticker.promo && sticker.price > 0 -> ImageType.STICKER.getCoverPromo(coverStickerId)
                sticker.promo -> ImageType.STICKER.getCoverPromoFree(coverStickerId)
                else -> ImageType.STICKER.getCoverPurchased(coverStickerId)
            }
            tab.image.showServerImage(coverSticker, ShapeProvider.ORIGINAL)
        }
        // The listener keeps the logical tab index; setCurrentItem converts it to a page index.
        tab.setOnClickListener { _ ->
            setCurrentItem(viewPager, position)
        }
        // Tabs are created in ascending index order, so inserting at position keeps the strip
        // order equal to the tab indexes.
        linearLayout.addView(tab, position)
        tab.alpha = alpha
        return tab
    }

    /**
     * Example: with 4 pages in RTL, tab 1 selects page 2; the smooth scroll then triggers
     * onPageSelected, which maps back to tab 1.
     */
    private fun setCurrentItem(viewPager: ViewPager, currentPosition: Int) {
        if (isRtl()) {
            viewPager.setCurrentItem(viewPager.adapter!!.count - 1 - currentPosition, true)
        } else {
            viewPager.setCurrentItem(currentPosition, true)
        }
    }

    private fun createPageViews(inflater: LayoutInflater): List<View> {
        val recentStickersView = createRecentStickersView(inflater)
        val viewList = ArrayList<View>()
        viewList.add(recentStickersView)
        for (category in categories) {
            val categoryView = createCategoryView(category, inflater)
            viewList.add(categoryView)
        }
        return viewList
    }

    private fun createRecentStickersView(inflater: LayoutInflater): View {
        val grid = createGrid(inflater)
        val adapter = grid.adapter as StickersAdapter
        // The subscription stays active until dismiss, so later changes to recent stickers refresh
        // the grid.
        stickerUseCases.getRecentStickers()
            .map { toStickerViewItemList(it) }
            .observeOn(UIScheduler.uiThread())
            .subscribe(
                { list -> adapter.submitList(list) }
            )
            .storeToComposite(compositeDisposable)
        return grid
    }

    private fun createCategoryView(category: StickerCategory, inflater: LayoutInflater): View {
        val grid = createGrid(inflater)
        val adapter = grid.adapter as StickersAdapter
        stickerUseCases.getStickers(category.id)
            .map { toStickerViewItemList(it) }
            .observeOn(UIScheduler.uiThread())
            .subscribe(
                { list -> adapter.submitList(list) }
            )
            .storeToComposite(compositeDisposable)
        return grid
    }

    private fun createGrid(inflater: LayoutInflater): RecyclerView {
        // Inflated without a parent because the pager adapter attaches it later.
        return (inflater.inflate(R.layout.stickers_grid, null) as RecyclerView).apply {
            // A sticker tap both publishes the value and closes the overlay.
            adapter = StickersAdapter(this@KeyboardOverlayChatSticker.context.getResources()) { link ->
                onStickerClickProcessor.onNext(link)
                dismiss()
            }
            layoutManager = GridLayoutManager(this@KeyboardOverlayChatSticker.context, getColumnCount())
        }
    }

    private fun toStickerViewItemList(stickers: List<Sticker>): List<StickerViewItem> {
        return stickers
            .map { sticker ->
                val notPurchased = categories
                    .associate { Pair(it.id, it.purchased) }
                    .getOrElse(sticker.categoryId) { false }
                    .not()
                StickerViewItem(stickerId = sticker.id, locked = notPurchased)
            }
    }

    /**
     * Compares the tab's on-screen x range with the scroller width and scrolls so the tab lands
     * half a tab width inside the edge. Example: scroller 1000 wide, tab at x 950 with width 100
     * gives x2 1050 and a scroll of 100; a tab at x -20 gives a scroll of -70.
     */
    internal fun scrollToSelected(scroller: HorizontalScrollView, position: Int) {
        val tab = tabViews[position]
        // tmpLocation is one buffer shared by all instances and overwritten by each call.
        tab.getLocationOnScreen(tmpLocation)
        val x2 = tmpLocation[0] + tab.width
        val x1 = tmpLocation[0]
        val scrollerSize = scroller.width
        if (x2 >= scrollerSize) {
            scroller.smoothScrollBy(x2 - scrollerSize + tab.width / 2, 0)
        } else if (x1 <= 0) {
            scroller.smoothScrollBy(x1 - tab.width / 2, 0)
        }
    }

    private fun getColumnCount(): Int {
        // Six columns in portrait, eight in any other orientation.
        return if (messagePanel.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) SPAN_COUNT else SPAN_COUNT_HORIZONTAL
    }

    /**
     * Page views are kept in memory for the overlay's lifetime, and each view object serves as its
     * own page key.
     */
    private inner class MyPagerAdapter(val views: MutableList<View>) : PagerAdapter() {

        init {
            if (isRtl()) {
                // Reverses the list in place, so in RTL page 0 is the last category and the recent
                // grid is the last page.
                views.reverse()
            }
        }

        override fun getCount(): Int {
            return views.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val header = views[position]
            container.addView(header)
            return header
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The view stays in the list, so a later instantiateItem can attach it again with its
            // grid and subscription intact.
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray, activity: FragmentActivity) {

    }

    companion object {
        private const val SPAN_COUNT = 6
        private val tmpLocation = intArrayOf(0, 0)
        private const val SPAN_COUNT_HORIZONTAL = 8
        private const val PURCHASED_ALPHA = 1.0f
        private const val NOT_PURCHASED_ALPHA = 0.5f
    }

    /**
     * Assigned during init via createView, so it is set before any listener or scrollToSelected
     * call can read it.
     */
    private lateinit var tabViews: List<KeyboardTab>
}
