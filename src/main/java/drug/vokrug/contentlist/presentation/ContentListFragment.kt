/*
 * Base fragment that shows a presenter-driven content list in a RecyclerView and switches among
 * the list, a loader, a stub view and a no-data view. onCreateView inflates the layout, fills the
 * stub and no-data frames from subclass hooks, builds a composite adapter of item delegates and
 * attaches an endless-scroll listener. That listener forwards visible-range changes and load-more
 * requests to the presenter. The presenter then drives the screen through the IContentListView
 * methods: setListRepresentation picks a layout manager, updateData submits items, and the
 * show/hide methods toggle visibility. reverseLayout sets the direction of every layout manager
 * and decides which flag each load-more direction passes to loadData.
 */
package drug.vokrug.contentlist.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.ICommonNavigator
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment
import drug.vokrug.content.ContentPlacementZone
import drug.vokrug.content.IContent
import drug.vokrug.content.IContentViewModel
import drug.vokrug.contentlist.R
import drug.vokrug.contentlist.domain.entity.ContentListRepresentation
import drug.vokrug.contentlist.presentation.delegateadapter.AdDelegate
import drug.vokrug.contentlist.presentation.delegateadapter.BlurElementDelegate
import drug.vokrug.contentlist.presentation.delegateadapter.LoaderDelegate
import drug.vokrug.contentlist.presentation.delegateadapter.NativeInnerContentDelegate
import drug.vokrug.contentlist.presentation.delegateadapter.NativePartnerContentDelegate
import drug.vokrug.contentlist.presentation.delegateadapter.NoticeDelegate
import drug.vokrug.contentlist.presentation.delegateadapter.PostDelegate
import drug.vokrug.contentlist.presentation.delegateadapter.UserProfileDelegate
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.imageloader.domain.IImageUseCases
import drug.vokrug.partnercontent.IPartnerContentPresenter
import drug.vokrug.symbolfilter.ISymbolFilterUseCases
import drug.vokrug.uikit.recycler.EndlessRecyclerViewScrollListener
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.IDelegate
import drug.vokrug.uikit.recycler.delegateadapter.createDefaultCompositeListAdapter
import drug.vokrug.uikit.recycler.spanned.SpanSize
import drug.vokrug.uikit.recycler.spanned.SpannedGridLayoutManager
import drug.vokrug.user.IUserUseCases
import javax.inject.Inject

/**
 * Subclasses supply the view and presenter types and can override the stub, no-data and
 * adapter-observer hooks.
 */
abstract class ContentListFragment<V: IContentListView, P: ContentListPresenter<V>> : DaggerBaseCleanFragment<V, P>(), IContentListView {

    /**
     * Lazy, so one listener instance is built on first use in onCreateView; onDestroyView removes
     * that same instance.
     */
    private val endlessRecyclerViewScrollListener by lazy { createEndlessRecyclerViewScrollListener(this) }

    @Inject lateinit var commonNavigator: ICommonNavigator
    @Inject lateinit var dateTimeUseCases: IDateTimeUseCases
    @Inject lateinit var imageUseCases: IImageUseCases
    @Inject lateinit var noticeDelegate: NoticeDelegate
    @Inject lateinit var postDelegate: PostDelegate
    /**
     * adDelegateInner and adDelegateYandex share a class and are told apart only by the type and
     * adZone that initAdapter sets on them.
     */
    @Inject lateinit var adDelegateInner: AdDelegate
    @Inject lateinit var adDelegateYandex: AdDelegate
    @Inject lateinit var symbolFilterUseCases: ISymbolFilterUseCases
    @Inject lateinit var userUseCases: IUserUseCases
    @Inject lateinit var partnerContentPresenter: IPartnerContentPresenter

    private var areaStub: View? = null
    private var areaList: View? = null
    private var areaNoData: View? = null
    var recycler: RecyclerView? = null
    var loader: View? = null
    /**
     * Passed to every layout manager this class creates, and it flips which presenter load flag
     * the top and bottom scroll callbacks send.
     */
    open var reverseLayout = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_content_list, container, false)
        // The frame stays empty when createStubView returns null.
        areaStub = rootView?.findViewById<FrameLayout>(R.id.area_stub)?.apply {
            createStubView(container)?.let { addView(it) }
        }
        areaList = rootView?.findViewById(R.id.area_list)
        recycler = rootView?.findViewById<RecyclerView>(R.id.list)
        // Must run after recycler is looked up, or the adapter would be set on null and lost.
        initAdapter()
        recycler?.addOnScrollListener(endlessRecyclerViewScrollListener)
        recycler?.setItemViewCacheSize(RECYCLER_VIEW_CACHE_SIZE)
        areaNoData = rootView?.findViewById<FrameLayout>(R.id.area_no_data)?.apply {
            createNoDataView(container)?.let { addView(it) }
        }
        loader = rootView?.findViewById(R.id.loader)
        return rootView
    }

    /**
     * Installs a fresh, empty adapter, so all items are dropped and registerAdapterDataObserver
     * runs again for the new adapter.
     */
    override fun clear() {
        initAdapter()
    }

    override fun hideLoader() {
        loader?.visibility = View.GONE
        recycler?.visibility = View.VISIBLE
    }

    override fun hideNoDataView() {
        areaNoData?.visibility = View.GONE
        recycler?.visibility = View.VISIBLE
    }

    /**
     * Also hides the no-data area, so the list is shown on its own.
     */
    override fun hideStubView() {
        areaStub?.visibility = View.GONE
        recycler?.visibility = View.VISIBLE
        areaNoData?.visibility = View.GONE
    }

    /**
     * Drops the scroll listener and adapter from the old view, since the listener holds this
     * fragment and the delegates hold its activity and presenter.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        recycler?.removeOnScrollListener(endlessRecyclerViewScrollListener)
        recycler?.adapter = null
    }

    /**
     * Returns null when there is no recycler or layout manager, or when the manager is of another
     * type.
     */
    override fun getFirstVisibleItemPosition(): Int? {
        return recycler?.layoutManager?.let {
            when (it) {
                is SpannedGridLayoutManager -> it.firstVisiblePosition
                is LinearLayoutManager -> it.findFirstVisibleItemPosition()
                is GridLayoutManager -> it.findFirstVisibleItemPosition()
                else -> null
            }
        }
    }

    override fun scrollToPosition(position: Int?) {
        // A null or negative position is ignored.
        if (position != null && position >= 0) {
            recycler?.layoutManager?.scrollToPosition(position)
        }
    }

    override fun setListRepresentation(representation: ContentListRepresentation) {
        // GRID and GRID_FEATURED build a new manager on every call, which resets the scroll
        // position; only LINEAR reuses an existing one.
        when (representation) {
            // Keeps the current manager, and with it the scroll state, when it already is a
            // LinearLayoutManager that is not a GridLayoutManager.
            ContentListRepresentation.LINEAR -> if (recycler?.layoutManager is LinearLayoutManager && recycler?.layoutManager !is GridLayoutManager) {
                return
            } else {
                recycler?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, reverseLayout).apply { isItemPrefetchEnabled = true }
            }
            // Three columns. For example, with items FEATURED, EXTRA_FEATURED, simple: the first
            // takes 1 column, the second needs all 3 so it starts a new row, and the third starts
            // the row after that.
            ContentListRepresentation.GRID -> recycler?.layoutManager = GridLayoutManager(context, GRID_SPAN_COUNT_HORIZONTAL, RecyclerView.VERTICAL, reverseLayout).apply {
                isItemPrefetchEnabled = true
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Items that are not IContentViewModel, or a null item, take 1 column.
                    override fun getSpanSize(pos: Int): Int =
                        (recycler?.adapter as CompositeListAdapter<*>).getItem(pos)
                            ?.let {
                                when (it) {
                                    is IContentViewModel -> when (it.featured) {
                                        IContent.Featured.FEATURED -> GRID_SPAN_SIMPLE
                                        IContent.Featured.EXTRA_FEATURED -> GRID_SPAN_COUNT_HORIZONTAL
                                        else -> GRID_SPAN_SIMPLE
                                    }
                                    else -> GRID_SPAN_SIMPLE
                                }
                            } ?: GRID_SPAN_SIMPLE
                }
            }
            // Spanned grid with 3 columns, where FEATURED gets SpanSize(2, 2), EXTRA_FEATURED gets
            // SpanSize(3, 1) and anything else SpanSize(1, 1).
            ContentListRepresentation.GRID_FEATURED -> recycler?.layoutManager = SpannedGridLayoutManager(SpannedGridLayoutManager.Orientation.VERTICAL, GRID_SPAN_COUNT_HORIZONTAL, reverseLayout).apply {
                // Assumes every item in this mode is an IContentViewModel or null.
                spanSizeLookup = SpannedGridLayoutManager.SpanSizeLookup { pos ->
                    val adapter = recycler?.adapter as CompositeListAdapter<*>
                    (adapter.getItem(pos) as IContentViewModel?)?.let { item ->
                        when (item.featured) {
                            IContent.Featured.FEATURED -> SpanSize(GRID_SPAN_FEATURED, GRID_SPAN_FEATURED)
                            IContent.Featured.EXTRA_FEATURED -> SpanSize(GRID_SPAN_COUNT_HORIZONTAL, GRID_SPAN_SIMPLE)
                            else -> SpanSize(GRID_SPAN_SIMPLE, GRID_SPAN_SIMPLE)
                        }
                    } ?: SpanSize(GRID_SPAN_SIMPLE, GRID_SPAN_SIMPLE)
                }
            }
        }
    }

    /**
     * Leaves the stub and no-data areas as they are, so callers hide those on their own.
     */
    override fun showLoader() {
        loader?.visibility = View.VISIBLE
        recycler?.visibility = View.GONE
    }

    override fun showNoDataView() {
        areaNoData?.visibility = View.VISIBLE
        recycler?.visibility = View.GONE
    }

    override fun showStubView() {
        areaStub?.visibility = View.VISIBLE
        recycler?.visibility = View.GONE
        areaNoData?.visibility = View.GONE
    }

    /**
     * Does nothing when no adapter is set; otherwise the composite adapter receives the whole new
     * list.
     */
    override fun updateData(data: List<IContentViewModel>) {
        data.size
        (recycler?.adapter as CompositeListAdapter<IContentViewModel>?)?.submitList(data)
    }

    /**
     * Returning null from either hook leaves its frame empty.
     */
    open fun createStubView(container: ViewGroup?): View? = null
    open fun createNoDataView(container: ViewGroup?): View? = null
    /**
     * Called right after each new adapter is set, so a subclass observer attaches to the current
     * adapter.
     */
    open fun registerAdapterDataObserver() {}

    /**
     * Builds a new adapter on each call, while the injected delegates are reused and overwritten
     * with the current activity and presenter. Without a presenter, the partner delegate gets
     * UNKNOWN and the ad delegates get "no-zone".
     */
    private fun initAdapter() {
        val adapter: CompositeListAdapter<IComparableItem> = createDefaultCompositeListAdapter()
        arrayOf(
            LoaderDelegate(),
            BlurElementDelegate(imageUseCases),
            NativeInnerContentDelegate(),
            NativePartnerContentDelegate(
                presenter?.contentPlacementZone ?: ContentPlacementZone.UNKNOWN,
                partnerContentPresenter
            ),
            UserProfileDelegate(activity),
            postDelegate.apply {
                activity = this@ContentListFragment.activity
                contentListPresenter = this@ContentListFragment.presenter as IContentListPresenter?
            },
            noticeDelegate.apply {
                activity = this@ContentListFragment.activity
            },
            adDelegateInner.apply {
                type = IContent.Type.AD_INNER
                adZone = this@ContentListFragment.presenter?.adZone ?: "no-zone"
            },
            adDelegateYandex.apply {
                type = IContent.Type.AD_YANDEX
                adZone = this@ContentListFragment.presenter?.adZone ?: "no-zone"
            }
        ).filterIsInstance<IDelegate<out IComparableItem>>().forEach { adapter.add(it) }
        recycler?.adapter = adapter
        registerAdapterDataObserver()
    }

    companion object {

        /**
         * Column count of both grid modes; an EXTRA_FEATURED item spans all of them.
         */
        private const val GRID_SPAN_COUNT_HORIZONTAL = 3
        private const val GRID_SPAN_SIMPLE = 1
        private const val GRID_SPAN_FEATURED = 2

        private const val SCROLL_TO_UPDATE_THRESHOLD_IN_DP = 60
        /**
         * Passed to the scroll listener as its item threshold.
         */
        private const val LIMIT_ITEMS_TO_UPDATE_THRESHOLD = 12
        /**
         * Number of off-screen item views the recycler keeps before recycling them.
         */
        private const val RECYCLER_VIEW_CACHE_SIZE = 10

        /**
         * Reads fragment.presenter at every callback, so events arriving while it is null are
         * dropped.
         */
        private fun createEndlessRecyclerViewScrollListener(fragment: ContentListFragment<*, *>): EndlessRecyclerViewScrollListener =
            object : EndlessRecyclerViewScrollListener(LIMIT_ITEMS_TO_UPDATE_THRESHOLD, fragment) {

                override fun onChangeVisibleItemsPosition(firstVisibleItemPosition: Int, lastVisibleItemPosition: Int) {
                    fragment.presenter?.changeVisibleItemsPosition(firstVisibleItemPosition, lastVisibleItemPosition)
                }

                override fun onLoadMoreTop() {
                    // With reverseLayout true, reaching the top calls loadData(false, true) and
                    // reaching the bottom calls loadData(true, true).
                    fragment.presenter?.loadData(!fragment.reverseLayout, true)
                }

                override fun onLoadMoreBottom() {
                    fragment.presenter?.loadData(fragment.reverseLayout, true)
                }
            }
    }
}
