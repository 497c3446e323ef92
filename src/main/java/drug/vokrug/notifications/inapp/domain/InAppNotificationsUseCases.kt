/*
 * Holds in-app notification delegates keyed by the KClass hash code and relays notified models
 * through a single UnicastWorkSubjectCustom. Registering again for the same class replaces the
 * earlier delegate. destroy empties the registry but leaves the stream untouched.
 */
package drug.vokrug.notifications.inapp.domain

import drug.vokrug.UnicastWorkSubjectCustom
import drug.vokrug.annotations.UserScope
import drug.vokrug.dagger.IDestroyable

import java.util.Objects

import javax.inject.Inject

import kotlin.reflect.KClass

@UserScope
class InAppNotificationsUseCases @Inject constructor() : IInAppNotificationsUseCases, IDestroyable {

    private val delegateAdapter: HashMap<Int, InAppNotificationDelegate<*>> = HashMap()
    private val notificationProcessor: UnicastWorkSubjectCustom<InAppModel> = UnicastWorkSubjectCustom.create()

    override fun <T : InAppModel> addNotificationDelegate(kClass: KClass<T>, delegate: InAppNotificationDelegate<T>) {
        delegateAdapter[kClass.hashCode()] = delegate
    }

    override fun destroy() {
        delegateAdapter.clear()
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : InAppModel> getNotificationDelegate(kClass: KClass<T>): InAppNotificationDelegate<T>? {
        // The cast is unchecked, so it relies on addNotificationDelegate pairing each KClass<T>
        // with a delegate of the same T; it returns null when none is registered.
        return delegateAdapter[kClass.hashCode()] as InAppNotificationDelegate<T>?
    }

    override fun notify(data: InAppModel) {
        Objects.toString(data)
        notificationProcessor.onNext(data)
    }

    override fun notificationFlow(): UnicastWorkSubjectCustom<InAppModel> {
        return notificationProcessor
    }
}
