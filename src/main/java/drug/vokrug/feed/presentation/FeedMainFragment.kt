/*
 * Hosts the two-tab feed screen: a ViewPager with subscription and interest pages, and tabs whose
 * custom views come from FeedMainAdapter. When a page becomes selected, the fragment takes that
 * page's ContentListFragment presenter, keeps it in selectedPresenter and passes its
 * representation flow to its own presenter. The change-representation button then acts on the kept
 * presenter, while create-post goes to FeedMainPresenter. The starting feed type arrives in the
 * arguments and is written back to saved state so it survives recreation.
 */
package drug.vokrug.feed.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment
import drug.vokrug.contentlist.domain.entity.ContentListRepresentation
import drug.vokrug.contentlist.presentation.ContentListFragment
import drug.vokrug.contentlist.presentation.IContentListPresenter
import drug.vokrug.feed.FeedType
import drug.vokrug.feed.IFeedUseCases
import drug.vokrug.feed.R
import drug.vokrug.feed.presentation.adapter.FeedMainAdapter
import javax.inject.Inject

class FeedMainFragment : DaggerBaseCleanFragment<IFeedMainView, FeedMainPresenter>(),
        IFeedMainView {

    companion object {

        /**
         * One key serves both the creation arguments and the saved state, which lets onCreate read
         * either source the same way.
         */
        private const val BUNDLE_START_FEED_TYPE = "drug.vokrug.feed.presentation.BUNDLE_START_FEED_TYPE"
        @JvmStatic
        var TAG: String = FeedMainFragment::class.java.simpleName

        @JvmStatic
        fun create(startFeedType: FeedType): FeedMainFragment {
            val fragment = FeedMainFragment()
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_START_FEED_TYPE, startFeedType)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var feedUseCases: IFeedUseCases

    private var pager: ViewPager? = null
    private var tabs: TabLayout? = null

    private var btnChangeRepresentation: AppCompatButton? = null

    private var btnCreatePost: AppCompatButton? = null

    private var feedType: FeedType = FeedType.INTEREST

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state wins over arguments; the non-null cast throws if neither holds the key, so
        // the fragment must come from create() or from restored state.
        val feedType: FeedType = (savedInstanceState ?: arguments)?.getSerializable(BUNDLE_START_FEED_TYPE) as FeedType
        this.feedType = feedType
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_feed_main, container, false)

        pager = view.findViewById(R.id.pager)
        childFragmentManager.let { fm ->
            (pager)?.adapter = FeedMainAdapter(fm, listOf(FeedType.SUBSCRIPTION, FeedType.INTEREST))
            pager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                var first = true
                override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                ) {
                    // The first settled scroll stands in for the initial page selection
                    if (first && positionOffset == 0f && positionOffsetPixels == 0) {
                        onPageSelected(0)
                        first = false
                    }
                }

                override fun onPageSelected(position: Int) {
                    // Looks up the page's fragment through the adapter and takes its presenter; if
                    // no fragment is returned, selectedPresenter becomes null and a null flow is
                    // passed on.
                    selectedPresenter = ((pager?.adapter as FeedMainAdapter?)?.getFragment(position) as ContentListFragment<*, *>?)?.presenter
                    // Re-points FeedMainPresenter at the newly selected list's representation flow
                    // on each page change.
                    presenter?.handleRepresentationFlow(selectedPresenter?.representationFlow)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }


        tabs = view.findViewById(R.id.tabs)
        tabs?.setupWithViewPager(pager)
        // The tabs were just created by setupWithViewPager from the adapter's pages, so each index
        // here matches a pager position and gets its custom view from the adapter.
        val tabsCount = tabs?.tabCount ?: 0
        for (i in 0 until tabsCount) {
            val tab = tabs?.getTabAt(i)
            val adapter = pager?.adapter as FeedMainAdapter?
            tab?.customView = adapter?.getTabView(tabs!!.context, i)
        }

        btnChangeRepresentation = view?.findViewById(R.id.btn_change_representation)
        // Until a page has been selected, selectedPresenter is null and the click does nothing.
        btnChangeRepresentation?.setOnClickListener {
            selectedPresenter?.onClickChangeListRepresentation()
        }

        btnCreatePost = view?.findViewById(R.id.btn_create_post)
        btnCreatePost?.setOnClickListener {
            presenter?.createPost()
        }

        return view
    }

    /**
     * Presenter of the list on the selected page; onPageSelected sets it and the
     * change-representation button uses it.
     */
    private var selectedPresenter: IContentListPresenter? = null

    override fun setupNavigationBarRepresentation(representation: ContentListRepresentation) {

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the arguments key so that onCreate picks it up first when the fragment is
        // recreated.
        outState.putSerializable(BUNDLE_START_FEED_TYPE, feedType)
    }

}
