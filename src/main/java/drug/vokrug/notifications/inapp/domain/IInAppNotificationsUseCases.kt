/*
 * Contract for an in-app notification hub: delegates registered per InAppModel subclass render
 * views, and notify pushes models into a stream that consumers read.
 */
package drug.vokrug.notifications.inapp.domain

import drug.vokrug.UnicastWorkSubjectCustom

import kotlin.reflect.KClass

interface IInAppNotificationsUseCases {
    fun <T : InAppModel> addNotificationDelegate(kClass: KClass<T>, delegate: InAppNotificationDelegate<T>)
    fun <T : InAppModel> getNotificationDelegate(kClass: KClass<T>): InAppNotificationDelegate<T>?
    fun notify(data: InAppModel)
    fun notificationFlow(): UnicastWorkSubjectCustom<InAppModel>
}
