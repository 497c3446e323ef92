/*
 * Turns notification show, tap and dismiss events into statistics records and reports them off the
 * caller's thread. Every public track method goes through one private helper, which picks the app
 * state, renames the type and emits a record into a processor. A subscription made at construction
 * takes records on the IO scheduler and sends each one to UnifyStatistics.
 */
package drug.vokrug.system.component.notification.notifications.domain

import drug.vokrug.IOScheduler
import drug.vokrug.annotations.ApplicationScope
import drug.vokrug.dagger.Components
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.notifications.AppState
import drug.vokrug.notifications.INotificationStatsUseCase
import drug.vokrug.notifications.applifecycle.IAppLifecycleObserver
import drug.vokrug.notifications.push.domain.helpers.toStatEvent
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeWithLogError

@ApplicationScope
class NotificationStatsUseCase : INotificationStatsUseCase, IDestroyable {
    enum class NotificationAction(val actionName: String) { SHOW("show"), TAP("tap"), DISMISS("dismiss") }
    data class NotificationActionData(val action: NotificationAction, val appStateStat: String,
                                      val fromPush: Boolean, val notificationId: String, val type: String)

    /**
     * Resolved lazily, so the shared observer is fetched from Components only on the first event
     * that arrives without an explicit app state.
     */
    private val appLifecycleObserver: IAppLifecycleObserver by lazy { getSharedAppLifecycleObserver() }
    /**
     * Carries records from callers to the IO subscription created in init.
     */
    private val notificationStatsProcessor = io.reactivex.processors.BehaviorProcessor.create<NotificationActionData>()
    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    init {
        compositeDisposable.add(
                IOScheduler.subscribeOnIO(notificationStatsProcessor)
                        .subscribeWithLogError(::logNotificationAction)
        )
    }

    // Maps internal notification types to the names expected by statistics; other types pass through unchanged
    private fun mapToStatNotificationType(type: String): String = when (type) {
        "MESSAGE" -> "CHAT"
        "MESSAGE_STRANGER" -> "CHAT_WITH_STRANGE"
        "MESSAGE_TOP" -> "CHAT_TO_TOP"
        "STATUS" -> "NEWS_CONTENT"
        else -> type
    }

    private fun trackNotificationAction(action: NotificationAction, fromPush: Boolean,
                                        notificationId: String, type: String, appState: AppState? = null) {
        // An explicit state takes priority, and only tap can supply one, so show and dismiss use
        // the observer's current state. Example: tapping a push of type "MESSAGE" with a null
        // state records the observer's state and the type "CHAT".
        val state = appState ?: appLifecycleObserver.state
        notificationStatsProcessor.onNext(
                NotificationActionData(
                        action, state.toStatEvent(fromPush), fromPush, notificationId, mapToStatNotificationType(type)
                )
        )
    }

    override fun destroy() {
        // Clearing disposes the logging subscription, so records emitted afterwards are still
        // accepted by the processor but are never reported.
        compositeDisposable.clear()
    }

    override fun trackDismissNotification(fromPush: Boolean, notificationId: String, type: String) {
        trackNotificationAction(NotificationAction.DISMISS, fromPush, notificationId, type)
    }

    override fun trackShowNotification(fromPush: Boolean, notificationId: String, type: String) {
        trackNotificationAction(NotificationAction.SHOW, fromPush, notificationId, type)
    }

    override fun trackTapNotification(fromPush: Boolean, notificationId: String, type: String, state: AppState?) {
        trackNotificationAction(NotificationAction.TAP, fromPush, notificationId, type, state)
    }

    companion object {
        private fun getSharedAppLifecycleObserver() =
                Components.getAppLifecycleObserver()

        private fun logNotificationAction(data: NotificationActionData) {
            UnifyStatistics.clientNotificationAction(data.action.actionName, data.appStateStat,
                    data.fromPush, data.notificationId, data.type)
        }
    }
}
