/*
 * Supplies the pages and custom tab headers of a filter pager whose order comes from the feedTypes
 * list. getCount and getItem let the FragmentPagerAdapter build one filter fragment per listed
 * type, and getTabView inflates a header whose label matches the same position.
 */
package drug.vokrug.search.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import drug.vokrug.L10n
import drug.vokrug.search.R
import drug.vokrug.search.data.entity.SearchFilterType
import drug.vokrug.search.presentation.view.SearchFriendFilterFragment
import drug.vokrug.search.presentation.view.SearchUsersFilterFragment

class SearchFilterMainFragmentPageAdapter(
        fragmentManager: FragmentManager,
        private val feedTypes: List<SearchFilterType>
) : FragmentPagerAdapter(fragmentManager) {

    override fun getCount(): Int {
        return feedTypes.size
    }

    /**
     * A position past the end of feedTypes throws. Because this when returns a value with no else,
     * a new SearchFilterType value will not compile until it is given a page here.
     */
    override fun getItem(position: Int): Fragment {
        return when (feedTypes[position]) {
            SearchFilterType.PEOPLE -> SearchUsersFilterFragment()
            SearchFilterType.FRIEND -> SearchFriendFilterFragment()
        }
    }

    fun getTabView(context: Context, position: Int): View {
        val view = LayoutInflater.from(context).inflate(R.layout.view_tab_layout_like_button_primary, null)

        // If the layout has no view with id text, no label is set and the header is returned
        // blank.
        view.findViewById<TextView?>(R.id.text)?.let { tv ->
            val res = when (feedTypes[position]) {
                SearchFilterType.PEOPLE -> L10n.localize("search_all")
                SearchFilterType.FRIEND -> L10n.localize("search_fellows")
            }
            tv.text = res
        }

        return view
    }
}
