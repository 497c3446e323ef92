/*
 * Pages fan ratings by period. There is one tab per FansPeriodType in the list, in list order.
 * Each page is a FansRatingFragment built for the same stream and streamer flag.
 */
package drug.vokrug.video.presentation.rating

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import drug.vokrug.L10n
import drug.vokrug.videostreams.FansPeriodType

class FansFragmentPageAdapter(
    fragmentManager: FragmentManager,
    private val fansForPeriods: List<FansPeriodType>,
    private val streamId: Long,
    private val isForStreamer: Boolean
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int = fansForPeriods.size

    override fun getItem(position: Int): Fragment = FansRatingFragment.create(streamId, fansForPeriods[position], isForStreamer)

    override fun getPageTitle(position: Int): CharSequence =
        when(fansForPeriods[position]) {
            FansPeriodType.UNDEFINED -> L10n.localize("now")
            FansPeriodType.DAY -> L10n.localize("paid_rating_day_title")
            FansPeriodType.MONTH -> L10n.localize("paid_rating_month_title")
            FansPeriodType.YEAR -> L10n.localize("paid_rating_year_title")
            FansPeriodType.ALL -> L10n.localize("paid_rating_all_title")
            else -> ""
        }
}
