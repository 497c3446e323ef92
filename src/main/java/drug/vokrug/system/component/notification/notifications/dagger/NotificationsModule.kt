/*
 * Supplies the notification code's platform-specific pieces: the receiver and activity classes for
 * intents, a channel id prefix, localised texts, crash logging and the LED colour. The three
 * scoped methods expose concrete implementations under their domain interfaces and return the
 * injected object unchanged.
 */
package drug.vokrug.system.component.notification.notifications.dagger

import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.annotations.ApplicationScope
import drug.vokrug.crash.CrashCollector
import drug.vokrug.notifications.INotificationStatsUseCase
import drug.vokrug.notifications.IOpenByNotificationStatsDelegate
import drug.vokrug.notifications.push.domain.ICrashConsumer
import drug.vokrug.notifications.push.domain.ILocalisationProvider
import drug.vokrug.notifications.push.domain.INotificationsUseCases
import drug.vokrug.notifications.push.domain.NotificationsUseCasesImpl
import drug.vokrug.receivers.NotificationActionsReceiver
import drug.vokrug.system.component.notification.notifications.domain.NotificationStatsUseCase
import drug.vokrug.system.component.notification.notifications.domain.NotificationsLocalisationProvider
import drug.vokrug.system.component.notification.notifications.presentation.OpenByNotificationStatsDelegateImpl

class NotificationsModule {

    fun getActionReceiverClazz(): Class<*> = NotificationActionsReceiver::class.java

    fun getActivityReceiverClazz(): Class<*> = MaterialMainActivity::class.java

    fun getChannelId(): String = "com.mocomedia.drugvokrug."

    fun getLocalisationProvider(): ILocalisationProvider = NotificationsLocalisationProvider()

    /**
     * Forwards every throwable to CrashCollector.
     */
    fun getCrashConsumer(): ICrashConsumer = object : ICrashConsumer {
        override fun logThrowable(th: Throwable) {
            CrashCollector.logException(th)
        }
    }

    /**
     * The Long literal is larger than Int.MAX_VALUE, so toInt keeps the same 32 bits and yields a
     * negative Int, the packed ARGB form Android colours use.
     */
    fun getLedColor(): Int = 0xff00ff00.toInt()

    @ApplicationScope fun getNotificationUseCases(impl: NotificationsUseCasesImpl): INotificationsUseCases = impl

    @ApplicationScope fun getNotificationStatsUseCase(useCase: NotificationStatsUseCase): INotificationStatsUseCase = useCase

    @ApplicationScope fun getOpenByNotificationStatsDelegate(delegate: OpenByNotificationStatsDelegateImpl): IOpenByNotificationStatsDelegate = delegate
}
