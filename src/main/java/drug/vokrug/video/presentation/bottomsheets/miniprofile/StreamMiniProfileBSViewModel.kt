/*
 * Builds the view state of a stream mini-profile bottom sheet for one user in one stream, and
 * turns the sheet's intents into navigation and account actions. At construction, the user's
 * profile, both users' stream roles, a rotating available gift and the moderation switch are
 * joined into one view state. That state is pushed into a replaying processor, which the
 * composable getViewState reads as Compose state. Intents from sendIntent pass through a second
 * replaying processor and are handled on the UI scheduler by processIntents, which opens sheets,
 * changes the subscription or sends a friendship request. Every Rx subscription sits in one
 * CompositeDisposable that onCleared disposes.
 */
package drug.vokrug.video.presentation.bottomsheets.miniprofile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.lannetia.withdrawal_api.domain.WithdrawalUseCase
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.capitalize
import drug.vokrug.account.domain.Field
import drug.vokrug.common.domain.UserUseCases
import drug.vokrug.common.domain.toSharedUser
import drug.vokrug.gift.StreamGiftsStatSource
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.profile.presentation.subscriptionsdata.ProfileSubscriptionsDataViewState
import drug.vokrug.profile.presentation.subscriptionsdata.ProfileSubscriptionsIntent
import drug.vokrug.profile.presentation.subscriptionsdata.SubscriptionsDataItem
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.system.component.UsersRepository
import drug.vokrug.uikit.compose.text.UserInfoWidgetUserData
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.uikit.widget.image.getAnimatedFrameResId
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.video.domain.IVideoStreamModeratorsUseCases
import drug.vokrug.video.domain.IVideoStreamUserRolesUseCases
import drug.vokrug.video.domain.StreamUserRole
import drug.vokrug.video.presentation.bottomsheets.miniprofile.model.StreamMiniProfileBSIntents
import drug.vokrug.video.presentation.bottomsheets.miniprofile.model.StreamMiniProfileBSViewState
import drug.vokrug.video.presentation.bottomsheets.miniprofile.model.StreamMiniProfileSubscribeButtonViewState
import drug.vokrug.video.presentation.bottomsheets.viewerslist.StreamUserActionsBS
import drug.vokrug.video.presentation.bottomsheets.viewerslist.StreamUserActionsBSArgs
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator
import drug.vokrug.videostreams.IVideoStreamGiftsNavigator
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.RatingScore
import drug.vokrug.videostreams.StreamAvailableGift
import drug.vokrug.handleThrowable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.collections.immutable.persistentListOf
import kotlin.text.isBlank

/**
 * args supplies the userId, streamId and forceSubscribeButton used throughout; all work starts in
 * init, so constructing the view model already subscribes to every source.
 */
class StreamMiniProfileBSViewModel(
    private val args: StreamUserBSArgs,
    private val userStorage: UsersRepository,
    private val streamUseCases: IVideoStreamUseCases,
    private val streamGiftsNavigator: IVideoStreamGiftsNavigator,
    private val streamNavigator: IVideoStreamNavigator,
    private val friendsUseCases: IFriendsUseCases,
    private val userUseCases: UserUseCases,
    private val moderatorsUseCases: IVideoStreamModeratorsUseCases,
    private val userRolesUseCases: IVideoStreamUserRolesUseCases,
    private val withdrawalUseCase: WithdrawalUseCase,
) : ViewModel(), IStreamMiniProfileBSViewModel {

    /**
     * Holds the view-state and intent subscriptions plus any sheet and gift subscriptions opened
     * later, so all of them end together in onCleared.
     */
    private val composite = CompositeDisposable()

    /**
     * Read once at construction; it seeds the combined stream through startWith so the first state
     * does not wait for the observer, chooses the gift list by isMale, and builds the initial
     * Compose state.
     */
    private val initialUser = userStorage.getUser(args.userId)

    /**
     * Behavior processors replay their latest item, so a new collector of the view state sees the
     * last built state, and a new subscriber to intentsFlow receives the last sent intent.
     */
    private val viewStateProcessor = BehaviorProcessor.create<StreamMiniProfileBSViewState>()
    private val intentsProcessor = BehaviorProcessor.create<StreamMiniProfileBSIntents>()

    init {
        // Asks for a fresh profile; the update reaches the view through getUserObserver in the
        // combined stream below.
        userStorage.requestUserProfile(args.userId, true)

        // Each emitted list is flattened into single gifts; an empty list adds none, and until a
        // gift arrives combineLatest emits nothing, so the screen keeps its initial state.
        val streamAvailableGift: Flowable<StreamAvailableGift> = streamUseCases.getStreamAvailableGiftsFlow(initialUser.isMale, false)
            .flatMap { Flowable.fromIterable(it) }
        // Ticks at 0, 5, 10 seconds and so on; onBackpressureLatest keeps only the newest tick
        // while zip is not requesting one, so gifts A, B, C appear about five seconds apart.
        val timer = Flowable.interval(0, UPDATE_GIFT_INTERVAL_SEC, TimeUnit.SECONDS, Schedulers.computation())
            .onBackpressureLatest()
        // Each available gift is shown for one timer tick
        val streamGift = streamAvailableGift.zipWith(timer) { gift, _ -> gift }

        // combineLatest emits only after all five sources have emitted once, then rebuilds the
        // whole state whenever any of them changes; for example, a role change recomputes
        // showContextActions with the current user, gift and switch.
        Flowable.combineLatest(
            userStorage.getUserObserver(args.userId).startWith(initialUser),
            userRolesUseCases.getUserRoleFlow(args.streamId, args.userId),
            userRolesUseCases.getCurrentUserRoleFlow(args.streamId),
            streamGift,
            moderatorsUseCases.getUserModerationEnabledFlow()) { user, userRole, currentUserRole, streamGift, moderationEnabled ->
                getViewState(
                    user = user,
                    userRole = userRole,
                    currentUserRole = currentUserRole,
                    streamGift = streamGift,
                    moderationEnabled = moderationEnabled,
                )
            }.subscribeOnIO()
            .subscribe({
                viewStateProcessor.onNext(it)
            }, {
                // An error ends this combined stream, so after handleThrowable the view state no
                // longer updates.
                it.handleThrowable()
            }).addTo(composite)

        // Intents are handled on the UI scheduler because processIntents shows fragments through
        // the activity's fragment manager.
        intentsProcessor.subscribeOnIO().subscribeOnIO().observeOn(UIScheduler)
            .subscribe({
                processIntents(it)
            }, {
                it.handleThrowable()
            }).addTo(composite)
    }

    /**
     * Maps the latest inputs to one state, but also reads userUseCases, friendsUseCases and
     * userStorage at call time, so friendship data is only as fresh as the last emission of any
     * source.
     */
    fun getViewState(
        user: UserInfo,
        userRole: StreamUserRole,
        currentUserRole: StreamUserRole,
        streamGift: StreamAvailableGift?,
        moderationEnabled: Boolean,
    ): StreamMiniProfileBSViewState {
        // Blank names, including whitespace-only ones, fall back to a localized placeholder.
        val name = if (user.name.isBlank()) {
            L10n.localize("username_not_defined_text")
        } else {
            user.name
        }

        // Without a city the line is empty; otherwise the city and region name are formatted into
        // one localized string.
        val description = if (user.city.isBlank()) {
            ""
        } else {
            L10n.localize("streaming_profile_city", user.city, user.getRegionName(true))
        }

        // This field flag drives the state's isStreaming value, the subscribe button's
        // availability, the gift icon and the context actions.
        val translateFromIdEnabled = user.hasField(Field.VIDEO_TRANSLATION_ID)
        // True for any subscription state other than UNSUBSCRIBED; it is passed as the
        // isSubscribed argument of the button builder and so chooses between the unsubscribe and
        // subscribe titles.
        val isStreaming = user.subscribeState != UserInfo.SubscriptionType.UNSUBSCRIBED

        // The same visible level feeds both the avatar frame and the shared user data, so the two
        // agree.
        val vipLevel = userUseCases.getVisibleVipLevel(user.userId, user.vipLevel)
        // A streamer viewer always gets true. A moderator gets true only when the target is a
        // viewer, and false for another moderator or the streamer. A viewer always gets false.
        val isFriendWithCurrentUser = when (currentUserRole) {
            StreamUserRole.STREAMER -> true
            StreamUserRole.MODERATOR -> {
                userRole == StreamUserRole.VIEWER
            }
            StreamUserRole.VIEWER -> false
        }

        // The gift icon appears for users with the field or when the caller forces the subscribe
        // button; otherwise giftSource is null.
        val giftSource = getGiftSource(streamGift?.id, translateFromIdEnabled || args.forceSubscribeButton)

        return with(user) {
            // The badge is shown only for positive badge ids, and the bottom buttons are hidden
            // when the profile is the current user's own.
            StreamMiniProfileBSViewState(
                name = name,
                city = description,
                idText = "ID: $id",
                online = isOnline,
                isStreaming = translateFromIdEnabled,
                badgeSource = if (badgeId > 0) ImageSource.Reference(ImageType.BADGE.getMiddleRef(badgeId)) else null,
                avaSource = ImageSource.Avatar(ImageType.AVATAR.getMiddleSizeRef(photoId), nick),
                giftSource = giftSource,
                bottomButtonsVisible = !userStorage.isCurrentUser(id),
                frameResId = vipLevel.getAnimatedFrameResId(),
                subscriptionsData = getSubscriptionDataViewState(user),
                userData = UserInfoWidgetUserData.fromUser(user.toSharedUser().copy(vipLevel = vipLevel)),
                subscribeButtonViewState = getSubscriptionButtonViewState(
                    translateFromIdEnabled,
                    isStreaming,
                    friendsUseCases.isFriend(user.id),
                    friendsUseCases.isFriendshipRequestSent(user.id),
                ),
                showContextActions = (moderationEnabled && isFriendWithCurrentUser) || translateFromIdEnabled,
            )
        }
    }

    private fun getSubscriptionDataViewState(user: UserInfo): ProfileSubscriptionsDataViewState {
        // The first stats item's label follows the user's withdrawal currency type.
        val currencyText = when (withdrawalUseCase.userCurrencyType) {
            RatingScore.RUBLES -> L10n.localize("of_withdrawal_currency")
            RatingScore.KZT -> L10n.localize("of_withdrawal_tenge")
            RatingScore.USD -> L10n.localize("of_withdrawal_usd")
            RatingScore.DEFAULT -> L10n.localize("of_withdrawal_score_currency")
        }

        // The profile must carry a diamonds rate; a null value throws here inside the combined
        // stream, which passes the error to handleThrowable.
        val diamondsRate = user.diamondsRate!!
        // Items keep a fixed order: currency, friends, subscribers, subscriptions; only the first
        // has a formatted value, and its intent is Undefined.
        return ProfileSubscriptionsDataViewState(
            persistentListOf(
                SubscriptionsDataItem(
                    name = currencyText,
                    value = diamondsRate.toInt(),
                    formattedValue = withdrawalUseCase.getFormattedWithdrawal(diamondsRate),
                    intent = ProfileSubscriptionsIntent.Undefined,
                ),
                SubscriptionsDataItem(
                    name = L10n.localize("friends"),
                    value = user.friendsCount.toInt(),
                    intent = ProfileSubscriptionsIntent.OpenFriends,
                ),
                SubscriptionsDataItem(
                    name = L10n.localize("subscribers_count"),
                    value = user.subscribersCount.toInt(),
                    intent = ProfileSubscriptionsIntent.OpenSubscribers,
                ),
                SubscriptionsDataItem(
                    name = L10n.localize("subscriptions_count"),
                    value = user.followsCount.toInt(),
                    intent = ProfileSubscriptionsIntent.OpenSubscriptions,
                ),
            )
        )
    }

    /** Получить источник для аватарки подарка
     *  Если это не стример, то не отображать иконку подарка
     */
    private fun getGiftSource(giftId: Long?, isStreamer: Boolean): ImageSource? {
        // isStreamer receives the combined flag from getViewState, that is, the field or the
        // forced button.
        if (!isStreamer) return null

        // With no gift id, a bundled colored gift drawable is shown; otherwise, a small reference
        // image of that gift is shown.
        if (giftId == null) {
            return ImageSource.ImageRes(R.drawable.ic_gift_colored)
        } else {
            return ImageSource.Reference(ImageType.GIFT.getSmallRef(giftId))
        }
    }

    private fun getSubscriptionButtonViewState(
        isStreaming: Boolean,
        isSubscribed: Boolean,
        isFriend: Boolean,
        isFriendshipRequestSent: Boolean,
    ): StreamMiniProfileSubscribeButtonViewState {
        // Subscription takes priority: whenever it is available, friendship state no longer
        // affects the title or the intent, only the icon.
        val isSubscriptionButtonAvailable = isStreaming || args.forceSubscribeButton

        // Branches are checked top to bottom. For example, with no subscription available and
        // isFriend true, the result is "mini_profile_friend" with the icon hidden; with every flag
        // false, it is "chat_not_friend_action_friend" with the icon shown.
        val (subscribeButtonTitle, intent) = when {
            isSubscriptionButtonAvailable -> {
                if (isSubscribed) {
                    "streaming_unsubscribe" to StreamMiniProfileBSIntents.SetSubscribed(false)
                } else {
                    "streaming_subscribe_on_streamer" to StreamMiniProfileBSIntents.SetSubscribed(true)
                }
            }
            // The friend and sent-request branches still carry SendFriendshipRequest, so clicking
            // them calls tryAddToFriends again.
            isFriend -> "mini_profile_friend" to StreamMiniProfileBSIntents.SendFriendshipRequest
            isFriendshipRequestSent -> {
                "mini_profile_friendship_request_sent" to StreamMiniProfileBSIntents.SendFriendshipRequest
            }
            else -> "chat_not_friend_action_friend" to StreamMiniProfileBSIntents.SendFriendshipRequest
        }

        // The button stays enabled so each of its intents can be sent.
        return StreamMiniProfileSubscribeButtonViewState(
            isEnabled = true,
            buttonText = L10n.localize(subscribeButtonTitle).capitalize(),
            isIconVisible = !isFriend && !isFriendshipRequestSent,
            onClickIntent = intent,
        )
    }

    /**
     * Only queues the intent; handling happens later on the UI scheduler through the subscription
     * made in init.
     */
    override fun sendIntent(intent: StreamMiniProfileBSIntents) {
        intentsProcessor.onNext(intent)
    }

    /**
     * Exposes the same processor, so outside subscribers see every intent, including those that
     * processIntents also handles.
     */
    override val intentsFlow: Flowable<StreamMiniProfileBSIntents>
        get() = intentsProcessor

    @Composable
    override fun getViewState(): State<StreamMiniProfileBSViewState> {
        // subscribeAsState ties the subscription to the composition; until the processor holds a
        // state, the state built from initialUser is shown.
        return viewStateProcessor
            .subscribeOnIO()
            .observeOn(UIScheduler)
            .subscribeAsState(
                initial = StreamMiniProfileBSViewState.initial(initialUser)
            )
    }

    fun processIntents(intent: StreamMiniProfileBSIntents) {
        // Dismiss needs no work in the view model; the other branches each start one action.
        when (intent) {
            is StreamMiniProfileBSIntents.SendGift -> showStreamGiftsBottomSheet(intent.activity)
            is StreamMiniProfileBSIntents.Dismiss -> {}
            is StreamMiniProfileBSIntents.ShowContextMenu -> showContextMenu(intent.activity, intent.showComplaintOny)
            is StreamMiniProfileBSIntents.SetSubscribed -> setSubscribed(intent.isSubscribed)
            is StreamMiniProfileBSIntents.SendFriendshipRequest -> {
                // SHORT_PROFILE tags where the friendship request came from.
                friendsUseCases.tryAddToFriends(args.userId, SHORT_PROFILE)
            }
        }
    }

    private fun setSubscribed(isSubscribed: Boolean) {
        // Changes the subscription first, then logs the tap with the stream and user ids as
        // strings.
        streamUseCases.setSubscriptionState(args.userId, isSubscribed)
        UnifyStatistics.clientTapSubscribeOnStreamer(
            isSubscribed,
            args.streamId.toString(),
            args.userId.toString(),
            SHORT_PROFILE,
        )

        // Re-requests the profile so the user observer emits the new subscription state and the
        // button title flips.
        userStorage.requestUserProfile(args.userId, true)
    }

    private fun showContextMenu(activity: FragmentActivity, showContextActions: Boolean) {
        // The flag comes from the intent: true opens the user actions sheet, while false goes
        // straight to the complaint sheet.
        if (showContextActions) {
            // The args are built asynchronously from the current role and moderation flows, so the
            // sheet appears only once all of them have emitted.
            getStreamUserActionsBSArgs()
                .subscribeOnIO()
                .subscribeOnIO()
                .observeOn(UIScheduler)
                .subscribe({ actionsBSArgs ->
                    StreamUserActionsBS()
                        .show(
                            activity.supportFragmentManager,
                            actionsBSArgs,
                        )
                }, {
                    it.handleThrowable()
                }).addTo(composite)
        } else {
            streamNavigator.showComplaintOnStreamUserBottomSheet(
                activity = activity,
                userId = args.userId,
                streamId = args.streamId,
                source = MINI_PROFILE,
            )
        }
    }

    private fun showStreamGiftsBottomSheet(activity: FragmentActivity) {
        // The gift result is ignored; only errors are reported, and the subscription is disposed
        // with the view model.
        streamGiftsNavigator
            .chooseAndSendGiftWithResult(
                activity = activity,
                streamId = args.streamId,
                userId = args.userId,
                statSource = StreamGiftsStatSource.StreamMiniProfile,
            )
            .subscribeOnIO()
            .observeOn(UIScheduler)
            .subscribe({
            }, {
                it.handleThrowable()
            }).addTo(composite)
    }

    private fun getStreamUserActionsBSArgs(): Maybe<StreamUserActionsBSArgs> {
        // combineLatest needs one item from each of the seven sources; firstElement takes that
        // first snapshot and completes, so later role changes do not reach an open sheet, and a
        // source that never emits means no sheet. commentsAllowed is always true.
        return Flowable.combineLatest(
            Flowable.just(args.userId),
            userRolesUseCases.getUserRoleFlow(args.streamId, args.userId),
            userRolesUseCases.getCurrentUserRoleFlow(args.streamId),
            Flowable.just(true),
            moderatorsUseCases.getModeratorsLimitReachedFlow(args.streamId),
            moderatorsUseCases.getModeratorIsActiveFlow(args.streamId, args.userId),
            moderatorsUseCases.getUserModerationEnabledFlow(),
        ) { userId, userRole, currentUserRole,
            showWritePrivateMessageButton, isModeratorsLimitReachedFlow,
            moderatorIsActiveFlow, userModerationEnabledFlow, ->

            StreamUserActionsBSArgs(
                userId = userId,
                targetUserRole = userRole,
                currentUserRole = currentUserRole,
                commentsAllowed = showWritePrivateMessageButton,
                maxModeratorsAssigned = isModeratorsLimitReachedFlow,
                isOnline = moderatorIsActiveFlow,
                userModerationEnabled = userModerationEnabledFlow,
            )
        }.firstElement()
    }

    override fun onCleared() {
        super.onCleared()

        // Disposing stops the combined state stream and its timer, the intent handler, and any
        // pending sheet or gift subscriptions.
        composite.dispose()
    }

    private companion object {

        /**
         * Seconds each rotating gift stays on screen before the next one replaces it.
         */
        const val UPDATE_GIFT_INTERVAL_SEC = 5L

        /**
         * SHORT_PROFILE tags friendship requests and subscription statistics, while MINI_PROFILE
         * tags complaints.
         */
        const val SHORT_PROFILE = "short_profile"
        const val MINI_PROFILE = "mini_profile"
    }
}
