package drug.vokrug.uikit.pager

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * A fragment pager adapter that also hands out the fragment standing at a position
 * ([getFragment]), as the pages' hosts need to reach the current page's presenter. The pager
 * instantiates and restores the fragments; this keeps the ones currently attached.
 */
@Suppress("DEPRECATION")
abstract class ExtendedFragmentPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    /**
     * Keyed by position, holding the fragments currently attached.
     */
    private val fragments = SparseArray<Fragment>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Super may hand back a fragment already in the FragmentManager, so it is stored here too.
        val item = super.instantiateItem(container, position)
        if (item is Fragment) {
            fragments.put(position, item)
        }
        return item
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        // Removed before super, so getFragment returns null for a page that is being destroyed.
        fragments.remove(position)
        super.destroyItem(container, position, item)
    }

    /** The fragment attached at [position], or null while the pager holds none there. */
    fun getFragment(position: Int): Fragment? = fragments.get(position)
}
