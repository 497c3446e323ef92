/*
 * Ties the foreground service to this component's lifetime: construction waits for the first app
 * notification to start the service, and destroy ends that wait and stops the service.
 */
package drug.vokrug.system.component

import android.content.Context
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.handleThrowable
import drug.vokrug.notifications.push.domain.INotificationsUseCases
import drug.vokrug.system.DrugVokrugService
import javax.inject.Inject

class ServiceComponent @Inject constructor(ctx: Context, notificationsAppScopeUseCases: INotificationsUseCases) : IDestroyable {
    // Starts the foreground service once the first app notification is emitted
    private val notificationPendingDisposable = notificationsAppScopeUseCases.appNotificationFlow()
        .firstElement()
        .doOnError(::handleThrowable)
        .onErrorComplete()
        .subscribe { DrugVokrugService.start(ctx) }

    override fun destroy() {
        // Disposing first means a notification arriving later can no longer restart the service.
        notificationPendingDisposable.dispose()
        DrugVokrugService.stop()
    }

}
