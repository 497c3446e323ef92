/*
 * Decides whether to show a birthday notification for a user. It maps the user's extended profile
 * stream to whether the birthday falls on today, then combines that with a stored "notified" flag
 * from the repository. The notification is wanted only when today is the birthday and the flag is
 * false, and setNotificationState writes that flag.
 */
package drug.vokrug.profile.domain.birthday

import drug.vokrug.annotations.UserScope
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.profile.IBirthdayUseCases
import drug.vokrug.user.ExtendedUser
import drug.vokrug.user.IUserUseCases
import io.reactivex.Flowable
import java.util.Calendar

@UserScope
class BirthdayUseCasesImpl(
    private val userUseCases: IUserUseCases,
    private val dateTimeUseCases: IDateTimeUseCases,
    private val birthdayRepository: IBirthdayRepository
) : IBirthdayUseCases {

    /**
     * Only month and day are compared, so the year is ignored: a birthday of 5 March 1990 matches
     * every 5 March.
     */
    override fun isBirthdayToday(birthDay: Calendar): Boolean {
        return birthDay.get(Calendar.MONTH) == dateTimeUseCases.getTodayCalendar().get(Calendar.MONTH) &&
                birthDay.get(Calendar.DAY_OF_MONTH) == dateTimeUseCases.getTodayCalendar().get(Calendar.DAY_OF_MONTH)
    }

    override fun isNotifiedFlow(userId: Long): Flowable<Boolean> = birthdayRepository.getNotificationFlow(userId)

    override fun setNotificationState(userId: Long, isNotified: Boolean) {
        birthdayRepository.storeBirthdayNotification(userId, isNotified)
    }

    override fun showBirthdayNotificationFlow(userId: Long): Flowable<Boolean> =
        Flowable.combineLatest(
            userUseCases.getExtendedUserFlow(userId).map { user: ExtendedUser -> isBirthdayToday(user.birthDay) },
            isNotifiedFlow(userId),
            ::shouldNotify
        )

    private fun shouldNotify(
        isBirthdayToday: Boolean,
        isNotified: Boolean
    ) = isBirthdayToday && !isNotified
}
