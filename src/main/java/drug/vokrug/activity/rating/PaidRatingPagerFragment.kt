/*
 * Hosts the day, week and month paid ratings as tabbed pages of a ViewPager. `onViewCreated`
 * rebuilds the titles and page fragments from `TYPES`, so each index in `TYPES` is also a page
 * position, and the statistics listener relies on that. `onStart` puts the current user's region
 * name in the action bar subtitle. Tapping the tab that is already selected calls `scrollToBegin`,
 * which hands the scroll to the visible page when that page implements `IScrollable`.
 */
package drug.vokrug.activity.rating

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.lannetia.viewBinding
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.dagger.Components
import drug.vokrug.databinding.FragmentWallPagerBinding
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.IScrollable
import drug.vokrug.widget.SimpleFragmentPagerAdapter
import java.util.Locale

class PaidRatingPagerFragment : Fragment(R.layout.fragment_wall_pager), IScrollable {

    private val binding by viewBinding(FragmentWallPagerBinding::bind)
    /**
     * Cleared in `onDestroyView`, so a later `scrollToBegin` finds no adapter and does nothing.
     */
    private var adapter: SimpleFragmentPagerAdapter? = null
    private val titles = mutableListOf<String>()
    private val fragments = mutableListOf<Fragment>()

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }

    override fun onStart() {
        super.onStart()
        Components.getCurrentUser()?.let { currentUser ->
            val regionName = currentUser.getRegionName(true)
            (activity as AppCompatActivity).supportActionBar?.let {
                it.subtitle = regionName
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fragment can outlive its view, so both lists are emptied first; otherwise a
        // recreated view would receive duplicated pages.
        titles.clear()
        fragments.clear()
        TYPES.forEach {
            // The `TITLES` key is localized, then its first letter is capitalized in the default
            // locale.
            titles.add(L10n.localize(TITLES[it]).capitalize(Locale.getDefault()))
            fragments.add(PaidRatingFragment.create(it))
        }
        with(binding) {
            // Uses `childFragmentManager`, so the pages are nested inside this fragment.
            adapter = SimpleFragmentPagerAdapter(activity, childFragmentManager, fragments, titles, wallPager.id)
            wallPager.adapter = adapter
            tabs.setupWithViewPager(wallPager)
            (0..tabs.tabCount).forEach { index ->
                val tab = tabs.getTabAt(index)
                // Only a repeat tap on the selected tab scrolls to the top.
                tab?.view?.setOnClickListener {
                    if (tab.isSelected) {
                        scrollToBegin()
                    }
                }
            }

            // Only on first creation, so after a restore the pager stays on the page that was
            // showing.
            if (savedInstanceState == null) {
                wallPager.setCurrentItem(OPEN_POSITION, false)
            }
            // With three pages, no page is more than two positions away, so a limit of 2 keeps all
            // of them alive.
            wallPager.offscreenPageLimit = 2

            wallPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // The position maps through `TYPES` to `STAT_KEYS`; for example, position 1
                    // gives `TYPE_WEEK`, which gives "week".
                    UnifyStatistics.clientScreenPaidRating(STAT_KEYS[TYPES[position]])
                }
            })
        }
    }

    override fun scrollToBegin() {
        val adapter = adapter
        val currentFragment = adapter?.getCorrectFragment(binding.wallPager.currentItem)
        if (currentFragment is IScrollable) {
            currentFragment.scrollToBegin()
        }
    }

    companion object {

        private const val OPEN_POSITION = 0
        /**
         * This order sets both the tab order and the page positions used by the statistics lookup.
         */
        internal val TYPES = listOf(PaidRatingListCommand.TYPE_DAY, PaidRatingListCommand.TYPE_WEEK, PaidRatingListCommand.TYPE_MONTH)
        private val TITLES = hashMapOf(
                PaidRatingListCommand.TYPE_DAY to "paid_rating_day_title",
                PaidRatingListCommand.TYPE_WEEK to "paid_rating_week_title",
                PaidRatingListCommand.TYPE_MONTH to "paid_rating_month_title"
        )

        val STAT_KEYS = hashMapOf(
                PaidRatingListCommand.TYPE_DAY to "day",
                PaidRatingListCommand.TYPE_WEEK to "week",
                PaidRatingListCommand.TYPE_MONTH to "month"
        )
    }
}
