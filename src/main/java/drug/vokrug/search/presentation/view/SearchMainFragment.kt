/*
 * Shows the search screen as a ViewPager whose adapter is built over the child fragment manager,
 * with a SearchMainPresenter handed to the base class. The start list type goes into the arguments
 * bundle in create and is read in onCreate. onSaveInstanceState writes it back under the same key,
 * so a recreated fragment reads it from saved state instead.
 */
package drug.vokrug.search.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import drug.vokrug.clean.base.presentation.BaseCleanFragment
import drug.vokrug.search.R
import drug.vokrug.search.data.entity.SearchListType
import drug.vokrug.search.presentation.presenter.SearchMainPresenter
import drug.vokrug.search.presentation.view.adapter.SearchMainFragmentPageAdapter

class SearchMainFragment : BaseCleanFragment<ISearchMainView, SearchMainPresenter>(), ISearchMainView {
    companion object {
        /**
         * One key serves both the arguments bundle and the saved state bundle.
         */
        private const val BUNDLE_START_SEARCH_TYPE = "drug.vokrug.clean.base.presentation.BUNDLE_START_SEARCH_TYPE"
        @JvmStatic
        var TAG: String = SearchMainFragment::class.java.simpleName

        @JvmStatic
        fun create(startFeedType: SearchListType): SearchMainFragment {
            return SearchMainFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(BUNDLE_START_SEARCH_TYPE, startFeedType)
                }
            }
        }
    }

    /**
     * The default applies only until onCreate overwrites it.
     */
    private var searchType: SearchListType = SearchListType.PEOPLE

    private var pager: ViewPager? = null

    override fun initPresenter() = SearchMainPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new fragment reads the type from its arguments. After recreation, it reads the value
        // stored by onSaveInstanceState.
        searchType = if (savedInstanceState == null) {
            arguments?.getSerializable(BUNDLE_START_SEARCH_TYPE) as SearchListType
        } else {
            savedInstanceState.getSerializable(BUNDLE_START_SEARCH_TYPE) as SearchListType
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_search_main, container, false).apply {
            pager = findViewById(R.id.pager)
            // The page adapter gets the child fragment manager, and the pager shows only the
            // people list whatever searchType holds.
            childFragmentManager.let { fm ->
                pager?.adapter = SearchMainFragmentPageAdapter(fm, listOf(SearchListType.PEOPLE))
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(BUNDLE_START_SEARCH_TYPE, searchType)
    }
}
