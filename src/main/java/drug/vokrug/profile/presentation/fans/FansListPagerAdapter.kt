/*
 * Supplies the fans pager with one FansListPageFragment per period in the given list, in list
 * order, plus a localized tab title for each period.
 */
package drug.vokrug.profile.presentation.fans

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import drug.vokrug.L10n
import drug.vokrug.videostreams.FansPeriodType

class FansListPagerAdapter(
    fragmentManager: FragmentManager,
    private val periods: List<FansPeriodType>
) : FragmentStatePagerAdapter(fragmentManager) {

    override fun getCount() = periods.size

    private fun createFragment(period: FansPeriodType) = FansListPageFragment.create(period)

    override fun getItem(position: Int): Fragment {
        // An out-of-range position falls back to the DAY page instead of throwing.
        val period = periods.getOrNull(position) ?: FansPeriodType.DAY
        return createFragment(period)
    }

    private fun getText(period: FansPeriodType?): String {
        return when (period) {
            FansPeriodType.DAY -> L10n.localize("fans_list_today")
            FansPeriodType.MONTH -> L10n.localize("fans_list_month")
            FansPeriodType.YEAR -> L10n.localize("fans_list_year")
            FansPeriodType.ALL -> L10n.localize("fans_list_all")
            else -> L10n.localize("fans_list_today")
        }
    }

    override fun getPageTitle(position: Int): String = getText(periods.getOrNull(position))
}
