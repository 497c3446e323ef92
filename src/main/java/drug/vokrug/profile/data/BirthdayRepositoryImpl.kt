/*
 * Caches one BehaviorProcessor per user id, so each subscriber to a user's birthday-notification
 * flag first gets the latest stored value and then every later change.
 */
package drug.vokrug.profile.data

import drug.vokrug.annotations.UserScope
import drug.vokrug.profile.domain.birthday.IBirthdayRepository
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.Flowable

@UserScope
class BirthdayRepositoryImpl : IBirthdayRepository {
    private val birthdayNotifications = mutableMapOf<Long, BehaviorProcessor<Boolean>>()

    /**
     * defaultValue only seeds a stream created by this call, and an existing stream keeps its
     * current value.
     */
    override fun getNotificationFlow(userId: Long, defaultValue: Boolean): Flowable<Boolean> {
        return birthdayNotifications.getOrPut(userId) {
            BehaviorProcessor.createDefault(defaultValue)
        }
    }

    override fun storeBirthdayNotification(userId: Long, isShown: Boolean) {
        birthdayNotifications.getOrPut(userId) { BehaviorProcessor.createDefault(isShown) }
                .onNext(isShown)
    }
}
