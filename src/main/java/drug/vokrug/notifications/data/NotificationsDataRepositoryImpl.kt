/*
 * Keeps notification state in a BehaviorProcessor and applies queued updates to it one at a time.
 * Callers push InternalNotificationsUpdate values through update() into a PublishProcessor. The
 * init subscription buffers them, moves them onto the notifications scheduler and applies each to
 * the current new list. It then publishes a NotificationsState that pairs the previous list with
 * the result. Readers use notifications or currentNotifications, and strategies sit in a map keyed
 * by type.
 */
package drug.vokrug.notifications.data

import drug.vokrug.notifications.domain.ICrashConsumer
import drug.vokrug.notifications.domain.INotificationsDataRepository
import drug.vokrug.notifications.domain.InternalNotificationsUpdate
import drug.vokrug.notifications.domain.NotificationDataWithImages
import drug.vokrug.notifications.domain.NotificationStrategy
import drug.vokrug.notifications.domain.NotificationsState

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor

class NotificationsDataRepositoryImpl(
    crashConsumer: ICrashConsumer,
    notificationsScheduler: Scheduler,
) : INotificationsDataRepository {

    private val compositeDisposable = CompositeDisposable()
    private val internalNotificationsUpdates = PublishProcessor.create<InternalNotificationsUpdate>()
    /**
     * Seeded with an empty state so that subscribers and currentNotifications have a value from
     * the start.
     */
    private val internalNotificationsProcessor =
        BehaviorProcessor.createDefault(NotificationsState(old = emptyList(), new = emptyList(), typeToUpdate = "", headsUp = false))

    override val strategies: MutableMap<String, NotificationStrategy> = mutableMapOf()

    override val notifications: Flowable<NotificationsState>
        get() = internalNotificationsProcessor

    /**
     * Kotlin union builds a set, so an item in both lists appears once. Order is the old items
     * first, then new items not already present.
     */
    override val currentNotifications: List<NotificationDataWithImages> get() =
        (internalNotificationsProcessor.value?.old.orEmpty() union internalNotificationsProcessor.value?.new.orEmpty()).toList()

    init {
        val disposable = internalNotificationsUpdates
            .onBackpressureBuffer()
            .observeOn(notificationsScheduler)
            .subscribe({ update ->
                val currentNotifications = internalNotificationsProcessor.value?.new.orEmpty()
                // apply returns the resulting list together with the type to update and the
                // heads-up flag.
                val historyOfChanges = update.apply(currentNotifications)
                // Publishes only when the list actually changed, except for SimpleUpdate, which
                // publishes even when the list is the same.
                if(currentNotifications != historyOfChanges.new
                    || update is InternalNotificationsUpdate.SimpleUpdate) {
                    internalNotificationsProcessor.onNext(
                        NotificationsState(
                            old = currentNotifications,
                            new = historyOfChanges.new,
                            typeToUpdate = historyOfChanges.typeToUpdate,
                            headsUp = historyOfChanges.headsUp
                        )
                    )
                }
            },
                { e ->
                    crashConsumer.logThrowable(e)
                })

        disposable.store(compositeDisposable)
    }

    override fun update(update: InternalNotificationsUpdate) {
        internalNotificationsUpdates.onNext(update)
    }

    override fun addStrategy(type: String, strategy: NotificationStrategy) {
        // The first registration wins, and a later strategy for the same type is ignored.
        if (!strategies.containsKey(type)) {
            strategies[type] = strategy
        }
    }

    override fun getStrategy(type: String): NotificationStrategy? = strategies[type]

    /**
     * After completion, later update() calls are not delivered, and observers of notifications
     * receive onComplete.
     */
    override fun destroy() {
        internalNotificationsUpdates.onComplete()
        internalNotificationsProcessor.onComplete()
    }

    /**
     * Writes the empty state directly, bypassing the update queue and the change check, so
     * observers get an emission even if the state is already empty.
     */
    override fun cancelAll() {
        internalNotificationsProcessor.onNext(
            NotificationsState(
              old = emptyList(),
              new = emptyList(),
              typeToUpdate = "",
              headsUp = false
            )
        )
    }

    private fun Disposable.store(compositeDisposable: CompositeDisposable) {
        compositeDisposable.add(this)
    }
}
