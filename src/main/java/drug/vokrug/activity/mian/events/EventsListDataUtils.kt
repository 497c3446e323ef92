/*
 * Keeps an event feed ordered and pruned. insertItemWithOrder keeps items newest-first by
 * serverTime. filterMultiFriendships keeps only the newest of friendship events for the same user
 * that fall within a time window. filterDeletedFriendships drops friendship events whose other
 * user is deleted. Both filters return new lists and leave the input untouched.
 */
package drug.vokrug.activity.mian.events

import drug.vokrug.activity.material.main.search.ListWithAdsItem
import drug.vokrug.objects.system.Event
import drug.vokrug.objects.system.events.FriendshipEvent
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class EventsListDataUtils {

    companion object {

        @JvmStatic
        fun insertItemWithOrder(item: ListWithAdsItem<Event>, data: MutableList<ListWithAdsItem<Event>>) {
            // Equality check: an item already present is never inserted twice.
            if (data.contains(item)) {
                return
            }
            // Items without data get time 0, so they land after every dated item.
            val date = item.data?.serverTime ?: 0L
            var orderPosition = data.size
            val size = data.size
            var i = 0

            // Stops at the first item strictly older than the new one, so ties go after existing
            // equal times; for [30,20,10], a new 20 goes to index 2.
            while (i < size && orderPosition == data.size) {
                val dataItem = data[i].data
                if (dataItem != null && dataItem.serverTime < date) {
                    orderPosition = i
                }
                i++
            }

            data.add(orderPosition, item)
        }

        // Если событие по разному изменило статус дружбы с одним и тем же пользователем несколько раз,
        // то в ленте оставляем только последнее
        @JvmStatic
        fun filterMultiFriendships(
                allEvents: List<ListWithAdsItem<Event>>,
                eventsIntervalSeconds: Long,
        ): List<ListWithAdsItem<Event>> {
            // runBlocking holds the calling thread until the work on Dispatchers.Default finishes.
            return runBlocking(Dispatchers.Default) {
                val eventsIntervalMs = eventsIntervalSeconds * 1000
                val sortedFriendships = allEvents
                        .mapNotNull { it.data as? FriendshipEvent }
                        .sortedByDescending { it.serverTime }
                // Each event is compared with all newer ones. With a 60 s window, events for one
                // user at 100000 and 130000 ms drop the older one.
                val outdatedEvents: Set<Event> = sortedFriendships
                        .filterIndexed { index, event ->
                            sortedFriendships.take(index).any { newer -> getEventCondition(newer, event, eventsIntervalMs) }
                        }
                        .toSet()

                allEvents.filter {
                    val data = it.data
                    // Items with null data, such as ads, are always kept.
                    data == null || data !in outdatedEvents
                }
            }
        }

        @JvmStatic
        fun filterDeletedFriendships(
                allEvents: List<ListWithAdsItem<Event>>,
        ): List<ListWithAdsItem<Event>> {
            return allEvents.filter {
                val data = it.data
                // Keeps the event when the other user is null or not deleted.
                data !is FriendshipEvent || data.getOtherUser()?.isDeleted != true
            }
        }

        private fun getEventCondition(event1: FriendshipEvent, event2: FriendshipEvent, eventsIntervalMillis: Long): Boolean {
            // Compares `time`, not the `serverTime` used for sorting, and the window is inclusive.
            return event1.userId == event2.userId && abs(event1.time - event2.time) <= eventsIntervalMillis
        }
    }
}
