/*
 * Holds the on/off state of post and stream notifications for one user and applies switch changes
 * through the notification use cases. A user id pushed through updateUser(Long) is switched into
 * that user's observer. Each emitted UserInfo is stored and turned into two booleans held on
 * separate behavior processors. Toggle calls write through the use cases and then publish the new
 * value at once, and the view state joins both processors.
 */
package drug.vokrug.activity.profile

import android.content.Context
import androidx.lifecycle.ViewModel
import drug.vokrug.activity.IProfileNotificationsViewModel
import drug.vokrug.common.domain.UserUseCases
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.subscribeWithLogError
import drug.vokrug.usernotifications.domain.UserPostsNotificationsUseCases
import drug.vokrug.usernotifications.domain.UserStreamsNotificationsUseCases
import drug.vokrug.videostreams.IVideoStreamUseCases
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

class ProfileNotificationsViewModel(
    private val postsNotificationsUseCases: UserPostsNotificationsUseCases,
    private val streamsNotificationsUseCases: UserStreamsNotificationsUseCases,
    val userUseCases: UserUseCases,
    val streamUseCases: IVideoStreamUseCases,
): ViewModel(), IProfileNotificationsViewModel {

    /**
     * Set by the first user emission and read by both setters, so a setter called before any user
     * has arrived throws on lateinit access.
     */
    private lateinit var user: UserInfo

    private val postsNotificationsEnabledFlow = BehaviorProcessor.create<Boolean>()
    private val streamsNotificationsEnabledFlow = BehaviorProcessor.create<Boolean>()
    private val composite = CompositeDisposable()

    private val userIdFlow = BehaviorProcessor.create<Long>()

    /**
     * Emits only once both processors hold a value, then again on every change of either. Because
     * they replay their latest value, a subscriber that arrives late gets the current state at
     * once. Each read builds a new Flowable.
     */
    override val streamNotificationsViewState: Flowable<NotificationToggleViewState>
        get() = Flowable.combineLatest(
                postsNotificationsEnabledFlow,
                streamsNotificationsEnabledFlow,
            ) { posts, streams ->
                NotificationToggleViewState(posts, streams)
            }

    init {
        // switchMap drops the previous user's observer whenever a new id arrives, so only the
        // latest id feeds updateUser.
        composite.add(userIdFlow.switchMap { userId ->
            userUseCases.getUserObserver(userId)
        }.subscribeWithLogError(::updateUser))
    }

    private fun updateUser(user: UserInfo) {
        this.user = user
        val areEnabledPosts = postsNotificationsUseCases.getNotificationsEnabled(user)
        val areEnabledStreams = streamsNotificationsUseCases.getNotificationsEnabled(user)
        postsNotificationsEnabledFlow.onNext(areEnabledPosts)
        streamsNotificationsEnabledFlow.onNext(areEnabledStreams)
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the user subscription when the activity-scoped view model is cleared.
        composite.dispose()
    }

    override fun setPostsNotificationsEnabled(enabled: Boolean, context: Context) {
        if (enabled) {
            postsNotificationsUseCases.toggleNotificationsOn(user, "")
        } else {
            postsNotificationsUseCases.toggleNotificationsOff(user, "")
        }
        // Published straight after the use-case call, without waiting for the user observer to
        // emit again.
        postsNotificationsEnabledFlow.onNext(enabled)
    }

    override fun setStreamsNotificationsEnabled(enabled: Boolean, context: Context) {
        if (enabled) {
            // Only turning streams on passes the context to the use case.
            streamsNotificationsUseCases.toggleNotificationsOn(user, "", context)
        } else {
            streamsNotificationsUseCases.toggleNotificationsOff(user, "")
        }
        streamsNotificationsEnabledFlow.onNext(enabled)
    }

    override fun updateUser(userId: Long) {
        userIdFlow.onNext(userId)
    }
}
