/*
 * Backs a stream's viewers bottom sheet: it turns the current stream id, paged viewer lists, the
 * VIP viewer list, the moderator list and the current user's role into one list of row view
 * states, and it carries out the user-management intents chosen in that sheet. Every action and
 * every data flow starts from streamIdProcessor, so setStreamId must be called before intents can
 * do anything; until then they wait for an id rather than fail. Results leave the class through
 * three processors: navigation actions, navigation intents and toast strings. Paging state lives
 * in userListCursor and userListRequested, which clear() resets so the next page request starts
 * from the top again.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.RequestResult
import drug.vokrug.UIScheduler
import drug.vokrug.deeplink.IOneLinkNavigator
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.objects.system.UserActions
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeDefault
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.compose.text.UserInfoWidgetUserData
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.user.IUserUseCases
import drug.vokrug.utils.DialogBuilder
import drug.vokrug.video.data.server.ManageStreamingAnswerError
import drug.vokrug.video.domain.IVideoStreamModeratorsUseCases
import drug.vokrug.video.domain.IVideoStreamUserActionsUseCases
import drug.vokrug.video.domain.IVideoStreamUserRolesUseCases
import drug.vokrug.video.domain.StreamUserRole
import drug.vokrug.video.presentation.VideoStreamModerationActionsStatHelper
import drug.vokrug.video.presentation.bottomsheets.viewerslist.compose.ViewersListBottomSheetItemViewState
import drug.vokrug.video.presentation.bottomsheets.viewerslist.compose.ViewersListBottomSheetViewState
import drug.vokrug.video.presentation.subscriptions.UserHorizontalItemViewState
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.videostreams.StreamViewer
import drug.vokrug.videostreams.StreamViewersRequestResult
import drug.vokrug.vip.IVipBenefitsUseCase
import drug.vokrug.vip.model.VipBenefit
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Subscriptions started by intents are kept in compositeDisposable and end only when onCleared
 * disposes it, not when a single action finishes.
 */
class StreamUsersViewModelImpl(
    private val streamUseCases: IVideoStreamUseCases,
    private val moderatorsUseCases: IVideoStreamModeratorsUseCases,
    private val userUseCases: IUserUseCases,
    private val streamUserRolesUseCases: IVideoStreamUserRolesUseCases,
    private val streamUserActionsUseCases: IVideoStreamUserActionsUseCases,
    private val moderationActionsStatHelper: VideoStreamModerationActionsStatHelper,
    private val oneLinkNavigator: IOneLinkNavigator,
    private val vipBenefitsUseCase: IVipBenefitsUseCase,
) : ViewModel(), IStreamUsersViewModel {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds the latest stream id and replays it to new subscribers; actions read it with
     * firstElement, and view flows use switchMap so a new id restarts their inner streams.
     */
    private val streamIdProcessor = BehaviorProcessor.create<Long>()
    /**
     * Publish processors keep no value, so an event emitted while nobody is subscribed is lost.
     */
    private val showUsersNavigationInfoProcessor = PublishProcessor.create<StreamUsersNavigationIntent>()
    private val navigationActionProcessor = PublishProcessor.create<StreamUserNavigationAction>()
    private val toastProcessor = PublishProcessor.create<String>()

    /**
     * Accumulated regular viewers across pages; each new page is appended to the current value and
     * the whole list is re-emitted.
     */
    private val userListProcessor = BehaviorProcessor.create<List<StreamViewer>>()
    /**
     * Paging cursor from the last successful response; null means the next request is treated as
     * the first page, and a value of "0" stops further page requests.
     */
    private var userListCursor: String? = null
    /**
     * Set while a page request is in flight so repeated LoadNextViewersPage intents do not start
     * parallel requests.
     */
    private var userListRequested = false

    /**
     * VIP viewers are kept separately and shown as the horizontal chip row, not as list items.
     */
    private val vipUserListProcessor = BehaviorProcessor.create<List<StreamViewer>>()

    /**
     * Emitting empty lists right away makes the view state drop the old rows without waiting for a
     * new page to load.
     */
    override fun clear() {
        userListCursor = null
        userListRequested = false
        userListProcessor.onNext(emptyList())
        vipUserListProcessor.onNext(emptyList())
    }

    /**
     * Each branch only starts asynchronous work or emits an event; nothing here blocks, and the
     * source string is passed through to moderation statistics and navigation.
     */
    override fun execute(intent: StreamUsersIntent, source: String) {
        when (intent) {
            StreamUsersIntent.LoadNextViewersPage -> updateStreamViewersList()
            is StreamUsersIntent.BlockUser -> {
                ignoreUser(intent.userId, source)
            }
            is StreamUsersIntent.ComplaintOnUser -> complaintOnUser(intent.userId, source)
            is StreamUsersIntent.InviteToStream -> {
                inviteToStream(intent.userId)
            }
            is StreamUsersIntent.KickFromStream -> {
                kickFromStream(intent.userId, source)
            }
            is StreamUsersIntent.KickFromStreamAndRevokeModeration -> {
                // The revoke and the kick are two independent subscriptions, so they are sent one
                // after the other but may complete in either order.
                setUserModeratorStatus(intent.userId, status = false, source = source)
                kickFromStream(intent.userId, source)
            }
            is StreamUsersIntent.SetCommentsAllowed -> {
                setCommentsAllowed(intent.userId, intent.status, source)
            }
            is StreamUsersIntent.SetModeratorStatus -> {
                setUserModeratorStatus(intent.userId, intent.status, source)
            }
            is StreamUsersIntent.ShareProfile -> {
                shareProfile(intent.userId, intent.activity)
            }
            StreamUsersIntent.ShareStream -> shareStream(source)
            StreamUsersIntent.ShowModeratorsInfoBS -> showModerationInfoBottomSheet()
            is StreamUsersIntent.ShowUserMiniProfile -> {
                showMiniProfile(intent.userId, source)
            }
            is StreamUsersIntent.ShowViewerOptionsBS -> showViewerOptions(intent.userId)
        }
    }

    override fun getActionFlow(): Flowable<StreamUserNavigationAction> {
        return navigationActionProcessor
    }

    /**
     * withLatestFrom emits only when the item list emits and takes the latest viewers count; item
     * lists produced before the first count arrives are dropped, so the initial state stays on
     * screen until both have emitted.
     */
    @Composable
    override fun getViewState(): State<ViewersListBottomSheetViewState> {
        return IOScheduler.subscribeOnIO(
            getViewStateListFlow()
                .withLatestFrom(getViewersCountFlow()) { listItems, viewersCount ->
                    ViewersListBottomSheetViewState(viewersCount.toString(), listItems)
                }
        ).observeOn(UIScheduler.uiThread())
            .subscribeAsState(ViewersListBottomSheetViewState.initial())
    }

    /**
     * Disposing here stops every pending request and stream subscription started by this view
     * model.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    /**
     * Re-sending the same id would restart every switchMap subscriber and reload its data, so
     * duplicates are ignored.
     */
    override fun setStreamId(streamId: Long) {
        if (streamIdProcessor.value != streamId) {
            streamIdProcessor.onNext(streamId)
        }
    }

    override fun getShowToastFlow(): PublishProcessor<String> {
        return toastProcessor
    }

    /**
     * Waits for a stream id, then takes the first args snapshot for that stream and completes.
     */
    override fun getStreamerUserListItemArgs(userId: Long): Maybe<StreamUserActionsBSArgs> {
        return streamIdProcessor.switchMapMaybe { streamId ->
            getStreamerUserListItemArgs(streamId, userId)
        }.firstElement()
    }

    override fun showUserNavigationInfo(): PublishProcessor<StreamUsersNavigationIntent> {
        return showUsersNavigationInfoProcessor
    }

    private fun complaintOnUser(userId: Long, source: String) {
        sendModerationActionStat("complaint", userId, source)

        withStreamInfo {
            navigationActionProcessor.onNext(
                StreamUserNavigationAction(it.id, userId)
            )
        }
    }

    /**
     * combineLatest emits only after all seven sources have emitted at least once, and
     * firstElement turns that first combined value into a one-time snapshot. commentsAllowed is
     * the inverse of the blocked flag found in the loaded viewers list, so a user not in that list
     * counts as allowed.
     */
    private fun getStreamerUserListItemArgs(streamId: Long, userId: Long): Maybe<StreamUserActionsBSArgs> {
        val userRoleFlow = streamUserRolesUseCases.getUserRoleFlow(streamId, userId)
        val currentUserRoleFlow = streamUserRolesUseCases.getCurrentUserRoleFlow(streamId)
        val isBlockedFlow = getIsBlockedFlow(userId)
        val moderatorsLimitReachedFlow = moderatorsUseCases.getModeratorsLimitReachedFlow(streamId)
        val moderatorIsActiveFlow = moderatorsUseCases.getModeratorIsActiveFlow(streamId, userId)
        val userModerationEnabledFlow = moderatorsUseCases.getUserModerationEnabledFlow()

        return Flowable.combineLatest(
            Flowable.just(userId),
            userRoleFlow,
            currentUserRoleFlow,
            isBlockedFlow.map { isBlocked -> !isBlocked },
            moderatorsLimitReachedFlow,
            moderatorIsActiveFlow,
            userModerationEnabledFlow
        ) { id, userRole, currentUserRole, commentsAllowed, moderatorsLimitReached, moderatorIsActive, userModerationEnabled ->
            StreamUserActionsBSArgs(
                id,
                userRole,
                currentUserRole,
                commentsAllowed,
                moderatorsLimitReached,
                moderatorIsActive,
                userModerationEnabled
            )
        }
            .firstElement()
    }

    /**
     * Looks only at viewers already loaded into userListProcessor; the result changes whenever a
     * page is appended or a local comments flag is updated.
     */
    private fun getIsBlockedFlow(userId: Long): Flowable<Boolean> {
        return streamIdProcessor.switchMap(this::getViewersStateFlow)
            .map { state ->
                state.viewers
                    .filter { it.commentsBlocked }
                    .any { it.user.user.userId == userId }
            }
    }

    /**
     * Returns a mutable copy so callers can add or replace items and emit a new list without
     * changing the list already emitted.
     */
    private fun getUsers(): MutableList<StreamViewer> =
        userListProcessor.value?.toMutableList() ?: ArrayList()

    private fun getVipUsers(): MutableList<StreamViewer> =
        vipUserListProcessor.value?.toMutableList() ?: ArrayList()

    /**
     * Rebuilds the whole row list each time the moderation setting or any part of the viewers
     * state changes; rows appear in a fixed order: chips, optional moderators section, viewer
     * rows, and a placeholder when there are no viewers.
     */
    private fun getViewStateListFlow(): Flowable<ImmutableList<ViewersListBottomSheetItemViewState>> {
        return Flowable.combineLatest(
            moderatorsUseCases.getUserModerationEnabledFlow(),
            streamIdProcessor.switchMap(this::getViewersStateFlow)
        ) { isUserModerationEnabled, viewersState -> Pair(isUserModerationEnabled, viewersState) }
            .map { (isUserModerationEnabled, viewersState) ->
                val viewStateList = mutableListOf<ViewersListBottomSheetItemViewState>()
                val role = viewersState.role
                // Only VIP viewers whose level grants the stream viewers benefit are shown,
                // highest level code first; for example level codes 3, 1 and 2 give the order 3,
                // 2, 1.
                val visitorsSorted = viewersState.vipViewers
                    .filter { visitor -> vipBenefitsUseCase.isBenefitAvailable(visitor.user.user.vipLevel, VipBenefit.STREAM_VIEWERS) }
                    .sortedByDescending { visitor -> visitor.user.user.vipLevel.levelCode }
                val vipVisitors: List<UserHorizontalItemViewState> =
                    visitorsSorted.map { it.user }.map {
                        UserHorizontalItemViewState(
                            user = it.user,
                            isStreaming = false,
                            streamId = 0L,
                            avatarUrl = "",
                            showVipLevel = true
                        )
                    }

                // The chip row is built even when it is empty and is added as the first row unless
                // the early-return case below applies.
                val chips = ViewersListBottomSheetItemViewState.UserHorizontalList(vipVisitors.toImmutableList())

                val moderators = viewersState.moders
                val moderatorIds = moderators.map { it.user.userId }
                // When user moderation is on, moderators are shown in their own section, so they
                // are removed from the plain viewer rows to avoid listing them twice; with
                // moderation off every viewer stays.
                val visitors = viewersState.viewers
                    .filter { visitor -> !isUserModerationEnabled || visitor.user.user.userId !in moderatorIds }

                // Only a streamer or moderator may manage viewers, and only when user moderation
                // is enabled; the current user never gets options on their own row.
                val viewerItems = visitors.map { visitor ->
                    val canRemove = role in arrayOf(StreamUserRole.STREAMER, StreamUserRole.MODERATOR) &&
                        isUserModerationEnabled
                    val isCurrentUser = userUseCases.isCurrentUser(visitor.user.user.userId)
                    val avatarUrl = ImageType.AVATAR.getListRef(visitor.user.user.photoId)
                    ViewersListBottomSheetItemViewState.ViewerItem(
                        userId = visitor.user.user.userId,
                        imageSource = ImageSource.Avatar(
                            reference = avatarUrl,
                            userNick = visitor.user.user.nick
                        ),
                        userInfoData = UserInfoWidgetUserData(
                            visitor.user.user.age,
                            if (isCurrentUser) {
                                // The current user's own row shows a localized word for "you",
                                // chosen by sex, instead of their nick.
                                L10n.localizeSex("you", visitor.user.user.isMale)
                            } else {
                                visitor.user.user.nick
                            },
                            visitor.user.user.sex,
                            false,
                            visitor.user.user.vipLevel
                        ),
                        userCity = visitor.user.city,
                        userVipLevel = visitor.user.user.vipLevel,
                        showOptions = canRemove && !isCurrentUser,
                        isCurrentUser = isCurrentUser,
                    )
                }

                // Decides when the whole sheet becomes a single empty-state row. With moderation
                // on, a viewer never gets it, while a streamer or moderator gets it only when
                // there are no moderators and no viewer rows. With moderation off, only a streamer
                // gets it, and only when there are no viewer rows.
                val isUserModerationDisabledAndNoModeratorsOrViewers = if (isUserModerationEnabled) {
                    if (role == StreamUserRole.VIEWER) {
                        false
                    } else {
                        moderators.isEmpty() && viewerItems.isEmpty()
                    }
                } else {
                    if (role == StreamUserRole.STREAMER) {
                        viewerItems.isEmpty()
                    } else {
                        false
                    }
                }

                if (isUserModerationDisabledAndNoModeratorsOrViewers) {
                    viewStateList.add(
                        ViewersListBottomSheetItemViewState.NoModersAndViewers
                    )
                    // Returning here skips the chips, the moderators section and the no-spectators
                    // placeholder.
                    return@map viewStateList.toImmutableList()
                }

                viewStateList.add(chips)

                // The moderators section is shown to streamers and moderators, and to viewers only
                // when at least one moderator is currently watching. The count reads as current
                // over maximum, for example 2 moderators with a limit of 5 gives "2/5", and only
                // the streamer sees that maximum.
                if ((role != StreamUserRole.VIEWER || moderators.any { it.watcher }) && isUserModerationEnabled) {
                    val viewerTypeTitleViewState = ViewersListBottomSheetItemViewState.ViewerTypeTitle(
                        title = L10n.localize("moderators_label"),
                        modersCount = "${moderators.size}/${viewersState.maxModers}",
                        showMaxCount = role == StreamUserRole.STREAMER,
                        showInfoButton = true
                    )
                    viewStateList.add(viewerTypeTitleViewState)

                    // With the section shown but no moderators, a prompt to add moderators from
                    // the audience replaces the moderator rows.
                    if (moderators.isEmpty()) {
                        val addModeratorsFromAudience = ViewersListBottomSheetItemViewState.NoViewersOrModersPlaceholder(
                            text = L10n.localize("stream_add_moderators_from_viewers")
                        )
                        viewStateList.add(addModeratorsFromAudience)
                    }

                    // Only the streamer can open options on a moderator row, and never on their
                    // own row.
                    val moderatorItems = moderators.map { moderator ->
                        val isStreamer = role == StreamUserRole.STREAMER
                        val moderatorId = moderator.user.userId
                        val isCurrentUser = userUseCases.isCurrentUser(moderatorId)
                        val avatarUrl = ImageType.AVATAR.getListRef(moderator.user.photoId)
                        ViewersListBottomSheetItemViewState.ModeratorItem(
                            userId = moderatorId,
                            imageSource = ImageSource.Avatar(
                                reference = avatarUrl,
                                userNick = moderator.user.nick
                            ),
                            userInfoData = UserInfoWidgetUserData(
                                moderator.user.age,
                                if (isCurrentUser) {
                                    L10n.localizeSex("you", moderator.user.isMale)
                                } else {
                                    moderator.user.nick
                                },
                                moderator.user.sex,
                                false,
                                moderator.user.vipLevel
                            ),
                            userVipLevel = moderator.user.vipLevel,
                            isActive = moderator.watcher,
                            status = if (moderator.watcher) {
                                // The status text depends on whether the moderator is watching and
                                // is localized by the moderator's sex.
                                L10n.localizeSex("stream_moderator_active_status", moderator.user.isMale)
                            } else {
                                L10n.localizeSex("stream_moderator_inactive_status", moderator.user.isMale)
                            },
                            showOptions = isStreamer && !isCurrentUser,
                            isCurrentUser = isCurrentUser,
                        )
                    }
                    viewStateList.addAll(moderatorItems)

                    // The divider separates moderators from viewers and is added even when no
                    // viewer rows follow.
                    viewStateList.add(ViewersListBottomSheetItemViewState.Divider)

                    // The spectators title is added only when there are viewer rows below it.
                    if (viewerItems.isNotEmpty()) {
                        viewStateList.add(
                            ViewersListBottomSheetItemViewState.ViewerTypeTitle(
                                title = L10n.localize("streaming_spectators"),
                                modersCount = "",
                                showMaxCount = false,
                                showInfoButton = false
                            )
                        )
                    }
                }

                // Viewer rows go after the moderators section; without that section they follow
                // the chip row directly.
                viewStateList.addAll(viewerItems)
                if (viewerItems.isEmpty()) {
                    val noSpectatorsPlaceholder =
                        ViewersListBottomSheetItemViewState.NoViewersOrModersPlaceholder(
                            text = L10n.localize("stream_no_spectators_yet")
                        )
                    viewStateList.add(noSpectatorsPlaceholder)
                }
                viewStateList.toImmutableList()
            }
    }

    /**
     * Any change in role, either user list, moderators or the moderator limit produces a new
     * ViewersState, so paging and local flag updates also trigger a rebuild of the rows.
     */
    fun getViewersStateFlow(streamId: Long): Flowable<ViewersState> {
        val currentUserRole = streamUserRolesUseCases.getCurrentUserRoleFlow(streamId)
        val moderators = moderatorsUseCases.getModeratorsListFlow(streamId)
        val maxModeratorsCount = moderatorsUseCases.getModeratorsMaxCountFlow(streamId)

        return Flowable.combineLatest(
            currentUserRole,
            userListProcessor,
            vipUserListProcessor,
            moderators,
            maxModeratorsCount.map { it.toInt() }
        ) { role, viewers, vipViewers, streamModerators, maxModers ->
            ViewersState(
                role = role,
                viewers = viewers,
                vipViewers = vipViewers,
                moders = streamModerators,
                maxModers = maxModers
            )
        }
    }

    /**
     * The count shown comes from the stream info, not from the size of the loaded viewers list, so
     * it can be larger than the number of rows loaded so far.
     */
    private fun getViewersCountFlow(): Flowable<Int> {
        return streamIdProcessor.switchMap { streamId ->
            streamUseCases.getStreamInfoFlow(streamId)
        }.map { streamInfo -> streamInfo.viewersCount }
            .map { it.toInt() }
    }

    /**
     * The user's role is looked up once; a moderator first has the status revoked and is then
     * ignored. The block statistic is sent right away, without waiting for the lookup.
     */
    private fun ignoreUser(userId: Long, source: String) {
        IOScheduler.subscribeOnIO(
            streamIdProcessor.firstElement().flatMap { streamId ->
                streamUserRolesUseCases.getUserRoleFlow(streamId, userId).firstElement()
            }
        ).observeOn(UIScheduler.uiThread())
            .subscribeDefault { role ->
                if (role == StreamUserRole.MODERATOR) {
                    setUserModeratorStatus(userId, false, source)
                }
                // Runs on the UI thread because observeOn above moves the result there before this
                // callback.
                UserActions.ignore(userId, false, null)
            }.storeToComposite(compositeDisposable)
        sendModerationActionStat("block", userId, source)
    }

    /**
     * Waits for the stream id and sends the invite; errors are only logged.
     */
    private fun inviteToStream(userId: Long) {
        IOScheduler.subscribeOnIO(
            streamIdProcessor.firstElement().flatMapCompletable { streamId ->
                streamUserActionsUseCases.inviteToStream(streamId, userId)
            }
        ).subscribeWithLogError().storeToComposite(compositeDisposable)
    }

    /**
     * The kick and its statistic are separate subscriptions, so the statistic is sent whether or
     * not the kick succeeds.
     */
    private fun kickFromStream(userId: Long, source: String) {
        IOScheduler.subscribeOnIO(
            streamIdProcessor.firstElement().flatMapCompletable { streamId ->
                streamUserActionsUseCases.kickFromStream(streamId, userId)
            }
        ).subscribeWithLogError(compositeDisposable)

        sendModerationActionStat("kick", userId, source)
    }

    /**
     * Each action name sent from this class is a fixed string chosen by the calling method, such
     * as "kick" or "block".
     */
    private fun sendModerationActionStat(action: String, userId: Long, source: String) {
        IOScheduler.subscribeOnIO(
            streamIdProcessor.firstElement().flatMapCompletable { streamId ->
                moderationActionsStatHelper.sendModerationActionStat(action, streamId, userId, source = source)
            }
        )
            .subscribeWithLogError(compositeDisposable)
            .storeToComposite(compositeDisposable)
    }

    /**
     * doFinally runs after the request completes or fails, so the local comments flag is updated
     * and, when blocking, the toast naming the user is shown in both cases.
     */
    private fun setCommentsAllowed(userId: Long, status: Boolean, source: String) {
        streamIdProcessor.firstElement().flatMapCompletable { streamId ->
            streamUserActionsUseCases.setCommentsAllowed(streamId, userId, status)
                .doFinally {
                    updateUserLocalCommentsAllowedFlag(userId, status)

                    if (!status) {
                        DialogBuilder.showToastLong(
                            L10n.localize(
                                "streaming_ban_comment_complete",
                                userUseCases.getSharedUser(userId).nick
                            )
                        )
                    }
                }
        }.subscribeWithLogError(compositeDisposable)

        // The statistic is sent as soon as the action starts, independently of the request's
        // outcome.
        sendModerationActionStat(if (status) "allow_comments" else "block_comments", userId, source)
    }

    /**
     * Granting moderator status also marks the user's comments as allowed before the status
     * request starts; revoking leaves comments unchanged.
     */
    private fun setUserModeratorStatus(userId: Long, status: Boolean, source: String) {
        if (status) {
            streamUseCases.manageStreamingSetCommentsAllowedStatus(userId, true)
        }

        IOScheduler.subscribeOnIO(
            streamIdProcessor
                .firstElement().flatMap { streamId ->
                    moderatorsUseCases.manageStreamingSetModeratorStatus(streamId, userId, status)
                }
        )
            .subscribeWithLogError { result ->
                if (result.requestResult == RequestResult.ERROR) toastProcessor.onNext("streaming_start_error")

                when (val answer = result.manageStreamingAnswer) {
                    is ManageStreamingAnswerError -> {
                        when (answer.error) {
                            // Only the limit error code gets its own message; any other error code
                            // falls back to the general start error string.
                            MAX_MODERATORS_REACHED_ERROR_CODE -> toastProcessor.onNext("moderators_add_moderator_max_count_reached")
                            else -> toastProcessor.onNext("streaming_start_error")
                        }
                    }
                    else -> Unit // do nothing
                }
            }.storeToComposite(compositeDisposable)
        sendModerationActionStat(
            if (status) "assign_moderation_status" else "revoke_moderation_status",
            userId,
            source
        )
    }

    /**
     * A null activity or one that is not a FragmentActivity ends the call without sharing.
     */
    private fun shareProfile(userId: Long, activity: Activity?) {
        if (activity !is FragmentActivity) return

        val isMale = userUseCases.getSharedUser(userId).isMale
        val isCurrentUser = userUseCases.getCurrentUserId() == userId
        oneLinkNavigator.shareUserProfile(
            activity = activity,
            userId = userId,
            isMale = isMale,
            isCurrentUser = isCurrentUser
        )
    }

    /**
     * withStreamInfo runs the block only when stream info is found, so no share intent is emitted
     * for a stream whose info is missing.
     */
    private fun shareStream(source: String) {
        withStreamInfo {
            showUsersNavigationInfoProcessor.onNext(StreamUsersNavigationIntent.ShareStream(it.id, source))
        }
    }

    /**
     * The intent carries the stream id from the loaded stream info together with the source, so
     * the receiver gets both.
     */
    private fun showMiniProfile(userId: Long, source: String) {
        withStreamInfo {
            showUsersNavigationInfoProcessor.onNext(StreamUsersNavigationIntent.ShowUserInfo(userId, it.id, source))
        }
    }

    /**
     * Emits the moderators info intent for the current stream once its info has loaded.
     */
    private fun showModerationInfoBottomSheet() {
        withStreamInfo {
            showUsersNavigationInfoProcessor.onNext(
                StreamUsersNavigationIntent.ShowModeratorsInfo(
                    it.id
                )
            )
        }
    }

    /**
     * The options sheet for a viewer opens only through this intent; a subscriber to
     * showUserNavigationInfo must be present or the event is lost.
     */
    private fun showViewerOptions(userId: Long) {
        withStreamInfo {
            showUsersNavigationInfoProcessor.onNext(
                StreamUsersNavigationIntent.ShowViewerOptions(
                    userId,
                    it.id
                )
            )
        }
    }

    /**
     * Pages hold 20 viewers; the request flag is cleared both when a result arrives and in
     * doFinally, so a failed or empty response does not block later page requests.
     */
    private fun updateStreamViewersList() {
        if (userListRequested || userListCursor == "0") return
        userListRequested = true
        IOScheduler.subscribeOnIO(
            streamIdProcessor.switchMapMaybe { streamId ->
                streamUseCases.getStreamViewers(streamId, 20L, userListCursor)
                    .doFinally { userListRequested = false }
            }
                .doOnNext { userListRequested = false }
                .ofType(StreamViewersRequestResult.Success::class.java)
        )
            .subscribeWithLogError { success ->
                if (userListCursor == null) {
                    userListProcessor.onNext(emptyList())
                }
                // The cursor from this response is used for the next request; once it is "0",
                // updateStreamViewersList returns without requesting.
                userListCursor = success.cursor
                val users = getUsers()
                users.addAll(success.list)
                userListProcessor.onNext(users)
            }
            .storeToComposite(compositeDisposable)

        // VIP viewers are loaded only while their list is still empty
        if (getVipUsers().isNotEmpty()) return

        // The VIP request passes true as an extra argument and replaces the VIP list with its
        // result instead of appending.
        IOScheduler.subscribeOnIO(
            streamIdProcessor.switchMapMaybe { streamId ->
                streamUseCases.getStreamViewers(streamId, 20L, userListCursor, true)
            }.ofType(StreamViewersRequestResult.Success::class.java)
        )
            .subscribeWithLogError { success ->
                vipUserListProcessor.onNext(success.list)
            }
            .storeToComposite(compositeDisposable)
    }

    /**
     * Updates one viewer's commentsBlocked flag in the local list so the blocked check and the
     * rows change without reloading; if the user is not in the loaded list, nothing is emitted.
     */
    private fun updateUserLocalCommentsAllowedFlag(userId: Long, commentsAllowed: Boolean) {
        val oldList = getUsers()
        val index = oldList.indexOfFirst { it.user.user.userId == userId }
        if (index < 0 || index > oldList.size) return
        val modifiableList = oldList.toMutableList()
        modifiableList[index] = modifiableList[index].copy(commentsBlocked = !commentsAllowed)
        userListProcessor.onNext(modifiableList)
    }

    /**
     * Takes the first stream id, loads that stream's info, and runs the block with it; if the info
     * lookup completes empty the block is skipped, and errors are only logged.
     */
    private fun withStreamInfo(block: (StreamInfo) -> Unit) {
        IOScheduler.subscribeOnIO(
            streamIdProcessor.firstElement().flatMap(streamUseCases::getStreamInfoMaybe)
        )
            .subscribeWithLogError(block)
            .storeToComposite(compositeDisposable)
    }

    companion object {
        /**
         * An error answer carrying this code is shown as the max-moderators-reached toast; every
         * other error code gets the general error toast.
         */
        private const val MAX_MODERATORS_REACHED_ERROR_CODE = 3L
    }
}
