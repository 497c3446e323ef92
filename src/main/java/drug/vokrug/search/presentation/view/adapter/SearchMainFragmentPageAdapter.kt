/*
 * Builds the main search pager with one page per entry of searchTypes. Because the when returns a
 * value with no else, it must cover every SearchListType, and here it lists only PEOPLE.
 */
package drug.vokrug.search.presentation.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import drug.vokrug.search.data.entity.SearchListType
import drug.vokrug.search.presentation.view.SearchUsersFragment
import drug.vokrug.uikit.pager.ExtendedFragmentPagerAdapter

class SearchMainFragmentPageAdapter(
        fragmentManager: FragmentManager,
        private val searchTypes: List<SearchListType>
) : ExtendedFragmentPagerAdapter(fragmentManager) {

    override fun getCount(): Int = searchTypes.size

    override fun getItem(position: Int): Fragment {
        return when (searchTypes[position]) {
            SearchListType.PEOPLE -> SearchUsersFragment()
        }
    }
}
