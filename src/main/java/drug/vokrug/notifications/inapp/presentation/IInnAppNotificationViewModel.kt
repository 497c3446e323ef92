/*
 * Contract the in-app notification screen uses to stream view states and to resume or pause
 * delivery.
 */
package drug.vokrug.notifications.inapp.presentation

import io.reactivex.Observable

interface IInnAppNotificationViewModel {
    fun getViewState() : Observable<InAppNotificationViewState>
    fun showNextNotification()
    fun stopShowNotification()
}
