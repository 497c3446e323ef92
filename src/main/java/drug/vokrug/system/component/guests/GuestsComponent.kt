package drug.vokrug.system.component.guests

import drug.vokrug.dagger.IDestroyable
import drug.vokrug.objects.business.Guest
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/**
 * The current user's guests, newest visit first, one entry a visitor. Guests arrive from the
 * server (GuestListener) and stay new until the guest list is seen.
 */
class GuestsComponent : IDestroyable {

    private val guestsProcessor = BehaviorProcessor.createDefault<List<Guest>>(emptyList())

    fun guests(): Flowable<List<Guest>> = guestsProcessor

    /**
     * A later visit of a known guest replaces the earlier one.
     */
    @Synchronized
    fun addGuests(newGuests: List<Guest>) {
        // Keyed by user id, so there is one entry per visitor.
        val byUser = LinkedHashMap<Long, Guest>()
        (currentGuests() + newGuests).forEach { guest ->
            val known = byUser[guest.userId]
            // A missing visit time counts as 0. On equal times the later entry wins, and new
            // guests come after the current ones.
            if (known == null || (guest.serverTimeOfVisit ?: 0L) >= (known.serverTimeOfVisit ?: 0L)) {
                byUser[guest.userId] = guest
            }
        }
        // Newest first; guests without a visit time go last.
        guestsProcessor.onNext(byUser.values.sortedByDescending { it.serverTimeOfVisit ?: 0L })
    }

    fun markAllGuestsAsOld() {
        val guests = currentGuests()
        // Nothing is emitted when no guest is new.
        if (guests.none { it.isNewGuest }) return
        guests.forEach { it.markAsOld() }
        // The guests are marked in place; emitting a fresh list makes watchers recount.
        guestsProcessor.onNext(guests.toList())
    }

    fun getTotalNewGuestCount(): Int = currentGuests().count { it.isNewGuest }

    fun guestNotificationCount(): Flowable<Int> = guestsProcessor
        .map { guests -> guests.count { it.isNewGuest } }
        .distinctUntilChanged()

    override fun destroy() {
        // Emits an empty list instead of completing, so subscribers stay attached.
        guestsProcessor.onNext(emptyList())
    }

    private fun currentGuests(): List<Guest> = guestsProcessor.value ?: emptyList()
}
