package drug.vokrug.broadcast.presentation.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import drug.vokrug.broadcast.presentation.BroadcastListFragment

/**
 * One BroadcastListFragment page per broadcast place code. margin is the sale banner's height that
 * new pages start with; pages already made get it from the fragment.
 */
class BroadcastMainAdapter(
    val fragmentManager: FragmentManager,
    var broadcastList: List<String>,
    var margin: Int
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * margin is read when the page is made; changing it later reaches only new pages.
     */
    override fun getItem(position: Int): Fragment =
        BroadcastListFragment.create(broadcastList[position], margin)

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps all but the visible page below resumed.
     */
    override fun getCount(): Int = broadcastList.size

    /**
     * A page whose place code moved or went away is made again after notifyDataSetChanged.
     */
    override fun getItemPosition(item: Any): Int {
        // A fragment without the argument gives null, which indexOf never finds.
        val placeCode = (item as? Fragment)?.arguments?.getString(BroadcastListFragment.BUNDLE_PLACE_CODE)
        val position = broadcastList.indexOf(placeCode)
        // Example: the list goes from [a, b] to [b]. b's page moves to 0, while a's page gets
        // POSITION_NONE and is destroyed.
        return if (position >= 0) position else PagerAdapter.POSITION_NONE
    }
}
