/*
 * Declares the operations an event details view model offers: user and gift access, voting,
 * notification cleanup, comment sending, and comment availability with its privacy tooltip. The
 * tooltip check and markCommentsPrivacyTooltipShown share one timestamp, so marking restarts the
 * cooldown the check measures.
 */
package drug.vokrug.activity.mian.events.eventdetails.presentation

import androidx.fragment.app.FragmentActivity
import drug.vokrug.activity.mian.events.eventdetails.data.EventCommentRequestResult
import drug.vokrug.gift.IGiftsNavigator
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.objects.system.Event
import drug.vokrug.system.component.UsersRepository
import io.reactivex.Maybe
import java.util.HashSet

interface IEventDetailsViewModel {
    fun getUserStorage(): UsersRepository
    fun getGiftNavigator(): IGiftsNavigator
    fun sendVote(activity: FragmentActivity, userId: Long, source: String)
    fun sendVoteResult(activity: FragmentActivity)
    fun removeNewsCommentMNotifications(eventId: Long)

    fun sendEventComment(event: Event, message: String): Maybe<EventCommentRequestResult>
    fun getServerTime(): Long
    fun getUserInfo(userId: Long): UserInfo
    fun getCurrentUserId(): Long
    fun isCurrentUser(userId: Long): Boolean
    /**
     * The success value is Result<Any>, so callers must check for failure and cast the payload
     * themselves.
     */
    fun getEventById(eventId: Long): Maybe<Result<Any>>
    fun getWhiteList(): HashSet<Int>

    fun getCommentsAvailability(event: Event?): CommentsAvailabilityType
    fun getNeedShowCommentsPrivacyTooltip(event: Event): Boolean
    fun markCommentsPrivacyTooltipShown()
}
