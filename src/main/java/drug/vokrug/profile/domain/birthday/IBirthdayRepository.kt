/*
 * Streams and stores a per-user flag for the birthday notification; the stream takes a default
 * value, false unless the caller passes one.
 */
package drug.vokrug.profile.domain.birthday

import io.reactivex.Flowable

interface IBirthdayRepository {
    fun getNotificationFlow(userId: Long, defaultValue: Boolean = false): Flowable<Boolean>

    fun storeBirthdayNotification(userId: Long, isShown: Boolean)
}
