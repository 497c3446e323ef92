package drug.vokrug.profile

import io.reactivex.Flowable
import java.util.Calendar

interface IBirthdayUseCases {
    /**
     * Both flows are typed Flowable<*>, so callers get no element type.
     */
    fun isNotifiedFlow(userId: Long): Flowable<*>
    fun setNotificationState(userId: Long, isNotified: Boolean)
    fun showBirthdayNotificationFlow(userId: Long): Flowable<Boolean>
    fun isBirthdayToday(birthDay: Calendar): Boolean
}
