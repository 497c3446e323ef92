/*
 * A bottom sheet holding two filter pages, people and friend, in a ViewPager with matching tabs.
 * The starting page comes from the create() arguments on first launch and from the saved state
 * after recreation. onSaveInstanceState writes searchType back under the same key. The close()
 * required by the view contract simply dismisses the sheet.
 */
package drug.vokrug.search.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import dagger.android.support.AndroidSupportInjection

import drug.vokrug.search.R.id as NavGraphIds
import drug.vokrug.search.R
import drug.vokrug.search.data.entity.SearchFilterType
import drug.vokrug.search.presentation.presenter.SearchFilterMainPresenter
import drug.vokrug.search.presentation.view.adapter.SearchFilterMainFragmentPageAdapter
import drug.vokrug.uikit.bottomsheet.WrapContentBottomSheet

class SearchFilterMainBottomSheetFragment : WrapContentBottomSheet<ISearchFilterMainView, SearchFilterMainPresenter>(), ISearchFilterMainView {

    private var pager: ViewPager? = null
    private var tabs: TabLayout? = null

    /**
     * onCreate always overwrites this default, and nothing changes it afterwards, so it holds the
     * type the sheet started with.
     */
    private var searchType: SearchFilterType = SearchFilterType.PEOPLE

    override fun close() {
        dismiss()
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val startFilterType = if (savedInstanceState == null) {
            // The sheet must be built through create(), because this non-null cast needs the key
            // to be present in the arguments.
            arguments?.getSerializable(BUNDLE_START_SEARCH_FILTER_TYPE) as SearchFilterType
        } else {
            savedInstanceState.getSerializable(BUNDLE_START_SEARCH_FILTER_TYPE) as SearchFilterType
        }

        searchType = startFilterType
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_search_filter_bottom_sheet, container, false)
        val pager = view.findViewById<ViewPager>(NavGraphIds.search_view_pager)
        // The page order PEOPLE then FRIEND sets the index mapping used on the next line.
        pager.adapter = SearchFilterMainFragmentPageAdapter(childFragmentManager, listOf(SearchFilterType.PEOPLE, SearchFilterType.FRIEND))
        this.pager = pager
        // FRIEND maps to page 1 and every other type maps to page 0, so PEOPLE opens on the first
        // tab.
        pager.currentItem = if (searchType == SearchFilterType.FRIEND) 1 else 0
        val tabs = view.findViewById<TabLayout>(NavGraphIds.search_tabs)
        // Tabs are created from the pager adapter's pages, so the loop below relies on that
        // adapter being set first.
        tabs.setupWithViewPager(this.pager)

        // Each tab's default look is replaced with the adapter's custom view for that index; if
        // the adapter cast fails, the tab gets a null custom view.
        for (i in 0 until tabs.tabCount) {
            val tab = tabs.getTabAt(i)

            if (tab != null) {
                val adapter = this.pager?.adapter as? SearchFilterMainFragmentPageAdapter
                val tabView = adapter?.getTabView(tabs.context, i)

                tab.customView = tabView
            }
        }

        this.tabs = tabs


        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The same key that onCreate reads, so a recreated sheet reopens on its starting tab.
        outState.putSerializable(BUNDLE_START_SEARCH_FILTER_TYPE, searchType)
    }

    override fun initPresenter(): SearchFilterMainPresenter {
        return SearchFilterMainPresenter()
    }

    companion object {
        @JvmStatic
        var TAG: String = SearchFilterMainBottomSheetFragment::class.java.simpleName

        /**
         * This one key is used by both the arguments and the saved state.
         */
        private const val BUNDLE_START_SEARCH_FILTER_TYPE = "drug.vokrug.clean.base.presentation.BUNDLE_START_SEARCH_FILTER_TYPE"

        @JvmStatic
        fun create(startFilterType: SearchFilterType): SearchFilterMainBottomSheetFragment {
            return SearchFilterMainBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(BUNDLE_START_SEARCH_FILTER_TYPE, startFilterType)
                }
            }
        }
    }
}
