/*
 * Builds a two-tab pager for search parameters, one tab for friends and one for fellows. It opens
 * the tab that matches the fellows flag in the searchParams JSON passed in the activity intent.
 * Tab order is mirrored for right-to-left layouts.
 */
package drug.vokrug.activity.material.main.search.params

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.material.main.search.cmd.SearchParameters
import drug.vokrug.utils.StringUtils
import drug.vokrug.utils.Utils
import drug.vokrug.widget.BaseFragment
import drug.vokrug.widget.SimpleFragmentPagerAdapter

class MaterialSearchParametersFragment: BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.material_search_params_fragment, null) as ViewGroup

        val isRTL = Utils.isRTL()

        val fragments = ArrayList<Fragment>()
        fragments.add(SearchFriendsFragment())
        fragments.add(SearchFellowsFragment())
        // Fragments and titles are reversed together so that each title stays paired with its
        // page.
        if (isRTL) {
            fragments.reverse()
        }

        val titles = ArrayList<String>()
        titles.add(StringUtils.capitalizeCaps(L10n.localize("search_all")))
        titles.add(StringUtils.capitalizeCaps(L10n.localize("search_fellows")))
        if (isRTL) {
            titles.reverse()
        }

        val pagerAdapter = SimpleFragmentPagerAdapter(activity, childFragmentManager, fragments, titles, R.id.pager)
        val pager = root.findViewById<View>(R.id.pager) as ViewPager
        pager.adapter = pagerAdapter

        val bar = root.findViewById<View>(R.id.tab_bar) as ViewGroup
        val tabs = bar.findViewById<View>(R.id.tabs) as TabLayout
        tabs.setupWithViewPager(pager)

        var selectedPage = 0
        // Reads the parameters that launched the activity to decide which tab opens first.
        val searchParams = Gson().fromJson<SearchParameters>(requireActivity().getIntent().getStringExtra("searchParams"),
                SearchParameters::class.java)
        if (searchParams.isFellowsSearch) {
            // With two pages this is index 1, which is the fellows tab in left-to-right order.
            selectedPage = fragments.size - 1
        }
        if (isRTL) {
            // Mirrors the index to match the reversed order. With two pages, 0 becomes 1 and 1
            // becomes 0, so the fellows tab stays selected.
            selectedPage = (selectedPage + 1) % fragments.size
        }
        pager.currentItem = selectedPage

        return root
    }
}
