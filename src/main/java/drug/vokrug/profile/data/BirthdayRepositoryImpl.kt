package drug.vokrug.profile.data

import drug.vokrug.annotations.UserScope
import drug.vokrug.profile.domain.birthday.IBirthdayRepository
import vm.b
import yl.h

@UserScope
class BirthdayRepositoryImpl : IBirthdayRepository {
    private val birthdayNotifications = mutableMapOf<Long, b<Boolean>>()

    /**
     * The first call for a userId fixes the starting value. Later calls reuse that entry and
     * ignore their defaultValue.
     */
    override fun getNotificationFlow(userId: Long, defaultValue: Boolean): h<Boolean> {
        return birthdayNotifications.getOrPut(userId) {
            b.createDefault(defaultValue)
        }
    }

    /**
     * If no entry exists yet, one is created with isShown and isShown is then emitted once more.
     */
    override fun storeBirthdayNotification(userId: Long, isShown: Boolean) {
        birthdayNotifications.getOrPut(userId) { b.createDefault(isShown) }
                .onNext(isShown)
    }
}
