/*
 * Turns the stream of guests into adapter rows by splitting consecutive guests into day groups,
 * each led by a header row, and then placing ads from the ad use cases into the rows.
 * adapterListFlow feeds each guest list through getGuestItems, which builds the rows and then
 * calls getListWithAds. adAnchorGuestId carries state from one build to the next.
 */
package drug.vokrug.activity.mian.guests

import androidx.lifecycle.ViewModel
import drug.vokrug.ad.IAdsUseCases
import drug.vokrug.content.ContentAd
import drug.vokrug.contentlist.domain.entity.AdViewModel
import drug.vokrug.dagger.Components
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.objects.business.Guest
import drug.vokrug.system.component.guests.GuestsComponent
import drug.vokrug.user.IUserUseCases
import drug.vokrug.utils.timeformat.TimeMatchers
import io.reactivex.Flowable
import java.util.Calendar

class GuestListFragmentViewModel(
        private val userUseCases: IUserUseCases,
        private val adUseCases: IAdsUseCases,
        private val guestsComponent: GuestsComponent
) : ViewModel(), IGuestListFragmentViewModel {

    /**
     * Holds the userId of the guest row at the first ad's position in the last build, or null when
     * there was no such row.
     */
    private var adAnchorGuestId: Long ? = null
    /**
     * One instance is reused by every getGuestItems call, which resets its time for each guest.
     */
    private val calendar: Calendar = Calendar.getInstance()

    /**
     * TODAY is checked before YESTERDAY. A time that matches neither becomes OTHER.
     */
    private fun getGroupType(localTimeOfVisit: Long): GuestListGroupItemTimeType {
        return when {
            TimeMatchers.TODAY.matches(localTimeOfVisit) -> GuestListGroupItemTimeType.TODAY
            TimeMatchers.YESTERDAY.matches(localTimeOfVisit) -> GuestListGroupItemTimeType.YESTERDAY
            else -> GuestListGroupItemTimeType.OTHER
        }
    }

    /**
     * Groups follow the input order and are never sorted. For example, visits on Mon 10:00, Mon
     * 09:00 and Sun 20:00 give a Mon header with size 2, two rows, a Sun header with size 1 and
     * one row.
     */
    fun getGuestItems(guestsList: List<Guest>): List<IComparableItem> {
        val groups: MutableList<List<Guest>> = mutableListOf()
        val groupTypes: MutableList<GuestListGroupItemTimeType> = mutableListOf()

        var currentGroup: MutableList<Guest> = mutableListOf()
        var previousYear = -1
        var previousDayOfYear = -1
        var previousGuest: Guest? = null
        var previousTime = -1L

        for (guest in guestsList) {
            val currentTime = guest.localTimeOfVisit
            calendar.timeInMillis = currentTime

            val currentYear = calendar.get(Calendar.YEAR)
            val currentDayOfYear = calendar.get(Calendar.DAY_OF_YEAR)

            // && binds tighter than ||, so the very first guest always opens a group.
            if (currentYear == previousYear && currentDayOfYear == previousDayOfYear || previousGuest == null) {
                currentGroup.add(guest)
            } else {
                groups.add(currentGroup)
                // The closed group's type comes from its last guest's time.
                groupTypes.add(getGroupType(previousTime))
                currentGroup = mutableListOf(guest)
            }
            previousTime = currentTime
            previousYear = currentYear
            previousDayOfYear = currentDayOfYear
            previousGuest = guest
        }
        // This is empty only when guestsList is empty, and then no header rows are built.
        if (currentGroup.isNotEmpty()) {
            groups.add(currentGroup)
            groupTypes.add(getGroupType(previousTime))
        }

        val items = mutableListOf<IComparableItem>()
        for (i in 0 until groups.size) {
            val group = groups[i]
            if (group.isEmpty()) continue
            // The header shows the group's first guest's time, while its type comes from the last
            // guest's time.
            val startTime = group[0].localTimeOfVisit
            val groupType = groupTypes[i]
            items += GuestListGroupItem(groupType, group.size, startTime)
            for (j in 0 until group.size) {
                val guest = group[j]
                guest.markAsOld()
                val relation: IUserUseCases.Relations = userUseCases.getRelations(guest.userId)
                items += GuestListItem(guest, relation)
            }
        }
        return getListWithAds(items)
    }

    /**
     * Ad indices are inserted in the order they are returned. Each one refers to the list that
     * already holds the earlier ads.
     */
    private fun getListWithAds(list: List<IComparableItem>): List<IComparableItem> {
        var items = list.toMutableList()
        val guestItems = list.filterIsInstance(GuestListItem::class.java)
        // indexOfFirst gives -1 when the anchored guest is no longer in the list.
        val guestAddPos: Int? = adAnchorGuestId?.let { guestId ->
            list.indexOfFirst { it is GuestListItem && it.guest.userId == guestId }
        }
        val newAdsWithIndex = adUseCases.getAdsExperiment("guests", "guests", guestAddPos, list.size)
        // Only the first pair counts, and only when its index is zero or more.
        val mainIndex = newAdsWithIndex.firstOrNull()?.takeIf { (index, ad) -> index >= 0 }?.first
        // If the row at that index is a header or is out of range, the anchor becomes null.
        adAnchorGuestId = mainIndex?.let { (list.getOrNull(it) as? GuestListItem)?.guest?.userId }
        val adsWithIndex = newAdsWithIndex.filter { (index, ad) -> index >= 0 }.map { (index, ad) ->
            val adContent = ContentAd(ad)
            index to AdViewModel(adContent)
        }
        adsWithIndex.forEach { (index, ad) ->
            items.add(index, ad)
        }
        return items
    }

    override fun markGuestsAsOld() {
        guestsComponent.markAllGuestsAsOld()
    }

    /**
     * Each access builds a new Flowable. When the mapping falls behind, only the newest guest list
     * is kept.
     */
    override val adapterListFlow: Flowable<List<IComparableItem>>
        get() = guestsComponent.guests().onBackpressureLatest()
                .map(::getGuestItems)

    override val checkBoxesState: CheckBoxesState
        get() {
            // With no current user the Empty state is returned. Otherwise the third flag is always
            // false.
            val currentUser = Components.getCurrentUser() ?: return CheckBoxesState.Empty
            return CheckBoxesState(
                    currentUser.photoId > 0,
                    currentUser.isInfoSet,
                    false)
        }



}
