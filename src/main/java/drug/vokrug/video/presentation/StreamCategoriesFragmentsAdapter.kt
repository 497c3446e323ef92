/*
 * Pager adapter that builds one StreamsListFragment for each stream category, in list order, and
 * uses a localized, capitalized key as the tab title. Because it extends
 * FragmentStatePagerAdapter, fragments that leave the retained range are destroyed and only their
 * saved state is kept. The resume behaviour lets only the visible page reach the resumed state.
 */
package drug.vokrug.video.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import drug.vokrug.L10n
import drug.vokrug.capitalize
import drug.vokrug.video.presentation.streamslist.StreamsListFragment
import drug.vokrug.videostreams.StreamListType

class StreamCategoriesFragmentsAdapter(
    val fragmentManager: FragmentManager,
    private val streamCategories: List<StreamListType>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {


    override fun getCount(): Int {
        return streamCategories.size
    }

    override fun getItem(position: Int): Fragment {
        // A new fragment is created only when the pager has none for this position, and the
        // category is passed in through create.
        return StreamsListFragment.create(streamCategories[position])
    }

    override fun getPageTitle(position: Int): CharSequence {
        val type = streamCategories[position]
        // TOP, REGION and SUBSCRIPTIONS map to their own keys. Any other type gets an empty key.
        val s =
            when (type) {
                StreamListType.TOP -> "stream_list_top"
                StreamListType.REGION -> "stream_list_region"
                StreamListType.SUBSCRIPTIONS -> "stream_list_subscriptions"
                else -> ""
            }
        return L10n.localize(s).capitalize()
    }
}
