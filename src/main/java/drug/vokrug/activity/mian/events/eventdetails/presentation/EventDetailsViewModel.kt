/*
 * Implements IEventDetailsViewModel as an Android ViewModel that mostly hands calls on to injected
 * repositories, use cases and navigators. Vote requests started through the billing navigator
 * share one CompositeDisposable, which onCleared disposes. Sending a comment goes through the
 * repository, and a PrivacyChanged failure rewrites the event's comment privacy so later
 * availability checks report comments as disabled. The comments privacy tooltip check reads a
 * timestamp kept in the repository, and markCommentsPrivacyTooltipShown writes it, so marking
 * after showing is what starts the cooldown.
 */
package drug.vokrug.activity.mian.events.eventdetails.presentation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.lannetia.contentpost.domain.model.ContentPostPrivacyType
import drug.vokrug.activity.mian.events.eventdetails.data.EventCommentRequestResult
import drug.vokrug.activity.mian.events.eventdetails.domain.IEventDetailsRepository
import drug.vokrug.activity.mian.events.eventdetails.domain.IEventsConfigUseCases
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.gift.IGiftsNavigator
import drug.vokrug.notifications.push.domain.NotificationTypes
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.objects.system.Event
import drug.vokrug.subscribeWithLogError
import drug.vokrug.symbolfilter.ISymbolFilterUseCases
import drug.vokrug.system.component.UsersRepository
import drug.vokrug.system.component.notification.notifications.domain.NotificationsAppScopeUseCases
import drug.vokrug.user.IUserUseCases
import io.reactivex.Maybe
import java.util.Date
import java.util.HashSet

class EventDetailsViewModel(
    private val userStorage: UsersRepository,
    private val giftNavigator: IGiftsNavigator,
    private val eventDetailsRepository: IEventDetailsRepository,
    private val billingNavigator: IBillingNavigator,
    private val symbolFilterUseCases: ISymbolFilterUseCases,
    private val dateTimeUseCases: IDateTimeUseCases,
    private val userUseCases: IUserUseCases,
    private val eventsConfigUseCases: IEventsConfigUseCases,
    private val notificationsAppScopeUseCases: NotificationsAppScopeUseCases
) : ViewModel(), IEventDetailsViewModel {

    /**
     * The same tag goes to both sendVote and getSendVoteResult on the billing navigator, so the
     * two calls below always use one value.
     */
    private val activityTag = "EventDetailsActivity"
    /**
     * Holds the subscriptions from sendVote and sendVoteResult until onCleared disposes them.
     */
    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    override fun getUserStorage(): UsersRepository = userStorage

    override fun getGiftNavigator(): IGiftsNavigator = giftNavigator

    override fun getEventById(eventId: Long): Maybe<Result<Any>> = eventDetailsRepository.getEventById(eventId)

    override fun getServerTime(): Long = dateTimeUseCases.getServerTime()

    override fun getUserInfo(userId: Long): UserInfo = getUserStorage().getUser(userId)

    override fun getCurrentUserId(): Long = userUseCases.getCurrentUserId()

    override fun isCurrentUser(userId: Long): Boolean = userUseCases.isCurrentUser(userId)

    override fun getWhiteList(): HashSet<Int> = symbolFilterUseCases.getWhiteList(ISymbolFilterUseCases.UsageCase.MESSAGE)

    override fun sendVote(activity: FragmentActivity, userId: Long, source: String) {
        billingNavigator
            .sendVote(activity, activityTag, userId, true, source)
            .subscribeWithLogError()
            .let { compositeDisposable.add(it) }
    }

    override fun sendVoteResult(activity: FragmentActivity) {
        billingNavigator
            .getSendVoteResult(activity, activityTag)
            .subscribeWithLogError()
            .let { compositeDisposable.add(it) }
    }

    override fun removeNewsCommentMNotifications(eventId: Long) {
        // Comment notifications are removed by type alone, without the event id, while the two
        // like types below are limited to eventId.
        notificationsAppScopeUseCases.removeNotifications(NotificationTypes.NEWS_COMMENT)
        notificationsAppScopeUseCases.removeNotification(NotificationTypes.NEWS_LIKE, eventId)
        notificationsAppScopeUseCases.removeNotification(NotificationTypes.NEWS_IMAGE_LIKE, eventId)
    }

    override fun sendEventComment(event: Event, message: String): Maybe<EventCommentRequestResult> {
        // A null serverId is sent to the repository as 0.
        return eventDetailsRepository.sendEventComment(event.serverId ?: 0L, message)
            .doOnSuccess(handleSendCommentResult(event))
    }

    override fun getCommentsAvailability(event: Event?): CommentsAvailabilityType {
        // A null event or comments switched off in config gives DISABLED; otherwise only NOBODY
        // privacy disables, so ALL or FRIENDS give ENABLED.
        return if (event != null && eventsConfigUseCases.eventCommentsEnabled()) {
            event.commentsPrivacy.let { privacy ->
                if (privacy == ContentPostPrivacyType.NOBODY) CommentsAvailabilityType.DISABLED
                else CommentsAvailabilityType.ENABLED
            }
        } else {
            CommentsAvailabilityType.DISABLED
        }
    }

    override fun getNeedShowCommentsPrivacyTooltip(event: Event): Boolean {
        // All four checks must hold: for example, with a stored time of 1,000 ms, a cooldown of
        // 500 and a current time of 1,600, the elapsed 600 exceeds 500 and the tooltip is due.
        return isCurrentUserEvent(event) &&
                event.privacy == ContentPostPrivacyType.ALL &&
                event.commentsPrivacy == ContentPostPrivacyType.FRIENDS &&
                System.currentTimeMillis() - eventDetailsRepository.lastEventCommentsOpenTime >
                eventsConfigUseCases.commentsFriendsPrivacyTooltipCooldown
    }

    override fun markCommentsPrivacyTooltipShown() {
        // Uses the device clock in milliseconds, the same clock the check above subtracts from, so
        // the cooldown is measured consistently.
        eventDetailsRepository.lastEventCommentsOpenTime = Date().time
    }

    private fun isCurrentUserEvent(event: Event): Boolean {
        val currentUserId = userUseCases.getCurrentUserId()
        // A null event owner gives false.
        return event.userId?.equals(currentUserId) ?: false
    }

    public override fun onCleared() {
        super.onCleared()
        // After this, any disposable added to the composite is disposed at once.
        compositeDisposable.dispose()
    }

    private companion object {
        // Closes comments locally when the server reports that their privacy changed
        private fun handleSendCommentResult(event: Event): (EventCommentRequestResult) -> Unit {
            return { result ->
                if (result is EventCommentRequestResult.Failure &&
                    result.reason == EventCommentRequestResult.Failure.Reason.PrivacyChanged
                ) {
                    // Runs inside doOnSuccess, before downstream subscribers see the result, so
                    // getCommentsAvailability already returns DISABLED for this same Event object
                    // when they react.
                    event.commentsPrivacy = ContentPostPrivacyType.NOBODY
                }
            }
        }
    }

}
