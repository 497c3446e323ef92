/*
 * Keeps the current notification state in memory and in default shared preferences. Updates passed
 * to update() are queued and applied one at a time on the given scheduler. Each resulting state is
 * emitted to a behavior processor and saved as JSON, and a new instance restores the saved state.
 * Subscribers get states through getNotifications(), while getCurrentNotifications() reads the
 * latest one directly. Strategies are registered per type string, and the first one registered for
 * a type is kept.
 */
package drug.vokrug.notifications.push.data

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Log
import drug.vokrug.notifications.push.domain.ICrashConsumer
import drug.vokrug.notifications.push.domain.INotificationsDataRepository
import drug.vokrug.notifications.push.domain.InternalNotificationsUpdate
import drug.vokrug.notifications.push.domain.NotificationDataWithImages
import drug.vokrug.notifications.push.domain.NotificationStrategy
import drug.vokrug.notifications.push.domain.NotificationsState
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal class NotificationsDataRepositoryImpl(
    context: Context,
    crashConsumer: ICrashConsumer,
    notificationsScheduler: Scheduler,
) : INotificationsDataRepository {

    companion object {
        const val NOTIFICATIONS_DATA = "NOTIFICATIONS_DATA"
    }

    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    private val compositeDisposable = CompositeDisposable()

    private val internalNotificationsUpdates = PublishProcessor.create<InternalNotificationsUpdate>()

    private val defaultState = NotificationsState(
        old = emptyList(),
        new = emptyList(),
        typeToUpdate = "",
        headsUp = false
    )

    /**
     * Must stay after prefs and defaultState, because property initializers run in declaration
     * order and restoreState() reads both.
     */
    private val initialState = restoreState()

    private val internalNotificationsProcessor = BehaviorProcessor.createDefault(initialState)

    private fun restoreState(): NotificationsState {
        // A missing key, a null string or a decode failure all give defaultState; only a decode
        // failure is logged.
        if (!prefs.contains(NOTIFICATIONS_DATA)) return defaultState
        val jsonStr = prefs.getString(NOTIFICATIONS_DATA, null)
        val restored = runCatching {
            jsonStr?.let { Json.decodeFromString<NotificationsState>(jsonStr) }
        }
        restored
            .onFailure { e -> Log.e("PUSH_STORAGE", "restore saved state failed: $e") }
        return restored.getOrNull() ?: defaultState
    }

    init {
        // A PublishProcessor signals MissingBackpressureException when downstream has no pending
        // requests, so updates are buffered here. An error ends this subscription after it is
        // logged, and later updates are then no longer applied.
        internalNotificationsUpdates.onBackpressureBuffer()
            .observeOn(notificationsScheduler)
            .subscribe(
                { applyUpdate(it) },
                { crashConsumer.logThrowable(it) }
            )
            .storeToComposite(compositeDisposable)
    }

    private fun applyUpdate(update: InternalNotificationsUpdate) {
        val currentState = internalNotificationsProcessor.value

        var currentNotifications = currentState?.new ?: emptyList()

        val toSendUpdate = update.apply(currentNotifications)

        // Notifications whose ids appear in the result are dropped from the old list. Example:
        // current new ids [1,2] and result ids [2,3] give old [1].
        if (update is InternalNotificationsUpdate.UpdateWithImages) {
            val includeIds = toSendUpdate.new.map { it.notificationData.notificationId }
            currentNotifications = currentNotifications.filter {
                !includeIds.contains(it.notificationData.notificationId)
            }
        }

        // When the list is unchanged, nothing is emitted or written to preferences.
        if (currentNotifications != toSendUpdate.new) {
            val newState = NotificationsState(
                old = currentNotifications,
                new = toSendUpdate.new,
                typeToUpdate = toSendUpdate.typeToUpdate,
                headsUp = toSendUpdate.headsUp
            )
            updateNotificationsState(newState)
        }
    }

    private fun Disposable.storeToComposite(composite: CompositeDisposable) {
        composite.add(this)
    }

    /**
     * The state is emitted first and then persisted; apply() writes to disk asynchronously.
     */
    private fun updateNotificationsState(state: NotificationsState) {
        internalNotificationsProcessor.onNext(state)
        val jsonStr = Json.encodeToString(NotificationsState.serializer(), state)
        prefs.edit().putString(NOTIFICATIONS_DATA, jsonStr).apply()
    }

    /**
     * Declared mutable here, although the interface exposes it only as a read-only Map.
     */
    override val strategies: MutableMap<String, NotificationStrategy> = mutableMapOf()

    override fun addStrategy(type: String, strategy: NotificationStrategy) {
        if(!strategies.containsKey(type))
            strategies[type] = strategy
    }

    override fun getStrategy(type: String): NotificationStrategy? {
        return strategies[type]
    }

    /**
     * Returns at once; the new state appears later, on the notifications scheduler.
     */
    override fun update(update : InternalNotificationsUpdate) {
        internalNotificationsUpdates.onNext(update)
    }

    /**
     * Bypasses the update queue and writes the empty state on the calling thread, so updates
     * already queued may still be applied after it.
     */
    override fun cancelAll() {
        updateNotificationsState(
            NotificationsState(
                old = emptyList(),
                new = emptyList(),
                typeToUpdate = "",
                headsUp = false
            )
        )
    }

    /**
     * After this, update() calls no longer reach applyUpdate and subscribers to getNotifications()
     * receive completion.
     */
    override fun destroy() {
        internalNotificationsUpdates.onComplete()
        internalNotificationsProcessor.onComplete()
    }

    override fun getCurrentNotifications(): List<NotificationDataWithImages> {
        val oldNotifications = internalNotificationsProcessor.value?.old ?: emptyList()
        val newNotifications = internalNotificationsProcessor.value?.new ?: emptyList()

        // Returns empty whenever the new list is empty, even if old is not. Otherwise equal
        // entries are merged, with old first. Example: old [A,B] and new [B,C] give [A,B,C].
        return if(newNotifications.isEmpty()) emptyList() else oldNotifications.union(newNotifications).toList()
    }

    /**
     * Each new subscriber receives the latest state immediately.
     */
    override fun getNotifications(): Flowable<NotificationsState> = internalNotificationsProcessor
}
