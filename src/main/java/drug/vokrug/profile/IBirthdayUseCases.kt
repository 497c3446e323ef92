package drug.vokrug.profile

import yl.h
import java.util.Calendar

interface IBirthdayUseCases {
    /**
     * Both flows are typed h<*>, so callers get no element type.
     */
    fun isNotifiedFlow(userId: Long): h<*>
    fun setNotificationState(userId: Long, isNotified: Boolean)
    fun showBirthdayNotificationFlow(userId: Long): h<*>
    fun isBirthdayToday(birthDay: Calendar): Boolean
}
