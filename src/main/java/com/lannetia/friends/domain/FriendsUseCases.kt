/*
 * Keeps the signed-in user's friends and friendship requests in step with the server, and answers
 * friendship queries from the repository and the user use cases. Each login or relogin reloads the
 * friends list and the outgoing requests page by page. Each further page is requested from inside
 * the map step of the page before it, and all subscriptions go into one shared
 * CompositeDisposable. Each emission of incoming requests asks for extended data on users whose
 * city is still unknown. The flow getters join the friend, request and online sets into friendship
 * states and into sorted online or offline id sets.
 */
package com.lannetia.friends.domain

import drug.vokrug.INotificationStorageDecorator
import drug.vokrug.IOScheduler
import drug.vokrug.annotations.UserScope
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.login.ILoginService
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.FriendListUpdate
import drug.vokrug.user.FriendshipState
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User
import io.reactivex.Flowable
import io.reactivex.Maybe
import kotlin.Pair

/**
 * Created once per user scope, so the subscriptions started in init run as soon as the instance is
 * built.
 */
@UserScope
class FriendsUseCases(
        private val userUseCases: IUserUseCases,
        private val friendsRepository: IFriendsRepository,
        private val configUseCases: IConfigUseCases,
        loginService: ILoginService,
        private val notificationStorage: INotificationStorageDecorator,
) : IFriendsUseCases {

    /**
     * Gathers each subscription started by this class, including those added later by the
     * recursive page handlers.
     */
    private val requests = io.reactivex.disposables.CompositeDisposable()
    /**
     * Page size for friendship request lists, taken from CHUNK_LIMIT_FRIENDS and falling back to
     * 50 when that config is missing.
     */
    private val chunkLimit: Long
    /**
     * Page size for the friends list, kept apart from the request page size.
     */
    private val friendsListChunkLimit: Long

    init {
        val config = configUseCases.getJson(Config.CHUNK_LIMIT_FRIENDS, FriendsChunkLimitConfig::class.java)
        chunkLimit = config?.chunkLimit ?: 50L
        friendsListChunkLimit = Config.FRIENDS_LIST_CHUNK_SIZE.getLong()
        // Only LOGIN and RELOGIN states pass the filter, and each one reloads friends and outgoing
        // requests; incoming requests are not loaded here.
        requests.add(IOScheduler.subscribeOnIO(loginService.loginState
                .filter { loginState: ILoginService.LoginState ->
                    loginState in arrayOf(ILoginService.LoginState.LOGIN, ILoginService.LoginState.RELOGIN)
                })
                .subscribeWithLogError {
                    loadFriendsList()
                    loadFriendshipRequests(FriendshipRequestDirection.OUTGOING)
                }
        )
        // The full incoming set arrives on every change, so a user whose city is still empty is
        // requested again on each later emission.
        requests.add(IOScheduler.subscribeOnIO(getIncomingFriendshipRequestsFlow())
                .subscribeWithLogError { userIds: Set<Long> ->
                    // only users without a known city need their extended data requested
                    val usersToUpdate = userIds.filter { it -> userUseCases.getUserCity(it).isEmpty() }.toTypedArray()
                    setExtendedUsers(usersToUpdate)
                }
        )
    }

    /**
     * Read again on every access, so config changes apply to the next call; a missing entry gives
     * a default FriendsListConfig.
     */
    private val friendsListConfig: FriendsListConfig
        get() = configUseCases.getJson(Config.FRIENDS_LIST, FriendsListConfig::class.java)
                ?: FriendsListConfig()

    /**
     * Pages until the server reports complete and the received friends reach totalCount, e.g.
     * total 120 with chunk 50: 50, then offset 50, then offset 100; the next fetch starts in the
     * map step, before this page reaches the subscriber.
     */
    private fun handleFriendsListResult(source: Maybe<Result<FriendsListAnswer>>) {
        requests.add(IOScheduler.subscribeOnIO(source
                .map { result: Result<FriendsListAnswer> ->
                    val complete = result.map { it.complete }.getOrDefault(true)
                    val totalCount = result.map { it.totalCount }.getOrDefault(0L)
                    val friends = result.map { it.friends }.getOrDefault(emptySet())
                    // A page that is incomplete but already holds totalCount friends still
                    // triggers one more fetch, because paging stops only when both checks pass.
                    val isMore = friends.size < totalCount
                    if (complete && !isMore) {
                        return@map result
                    }
                    // fetch the next chunk, continuing after the friends already received
                    val params = FriendsListRequestParams(friendsListChunkLimit, friends.size.toLong())
                    // Passing the friends received so far lets the next answer carry the whole
                    // list, which the final page relies on below.
                    handleFriendsListResult(friendsRepository.fetchFriendsList(params, friends))
                    result
                })
                .subscribeWithLogError { result: Result<FriendsListAnswer> ->
                    val complete = result.map { it.complete }.getOrDefault(true)
                    val totalCount = result.map { it.totalCount }.getOrDefault(0L)
                    val friends = result.map { it.friends }.getOrDefault(emptySet())
                    val isMore = friends.size < totalCount
                    val ids: Set<Long> = friends.map { it.user.user.userId }.toSet()
                    // The flag is true once the list is either reported complete or has no more
                    // friends to fetch.
                    friendsRepository.addFriends(ids, complete || !isMore)
                    userUseCases.setMaxSizeCacheIfNeed(Config.getInt(Config.MAX_USERS_CACHE_OFFSET) + totalCount.toInt())
                    // Intermediate pages only record ids; user data and presence are written once,
                    // from the final, fully gathered page.
                    if (isMore) {
                        return@subscribeWithLogError
                    }
                    userUseCases.setSharedUsersFromExtendedUsers(friends.map { it.user })
                    // Each entry destructures into user, online flag, options bitmask and last
                    // online time, in that order.
                    for ((user, online, optionsBitmask, lastTimeOnline) in friends) {
                        val userId = user.user.userId
                        userUseCases.setUserOnline(userId, online)
                        userUseCases.setOptionsBitmask(userId, optionsBitmask)
                        userUseCases.setLastTimeOnlineForUser(userId, lastTimeOnline)
                    }
                }
        )
    }

    /**
     * Unlike the friends list, every page here, intermediate ones included, writes its users and
     * ids to the repository in the subscriber.
     */
    private fun handleFriendshipRequestResult(source: Maybe<Result<FriendshipListRequestAnswer>>, direction: FriendshipRequestDirection, offset: Long = 0) {
        requests.add(IOScheduler.subscribeOnIO(source
                .map { result: Result<FriendshipListRequestAnswer> ->
                    val users = result.map { it.users }.getOrDefault(emptySet())
                    // A failed Result gives no users and no further page.
                    val hasMore = result.map { it.hasMore }.getOrDefault(false)
                    if (hasMore) {
                        // The next offset adds the users gathered so far (users carries the earlier
                        // pages) to the starting offset, e.g. 50 users at offset 0 gives 50.
                        val params = FriendshipListRequestParams(chunkLimit, users.size + offset, direction)
                        handleFriendshipRequestResult(friendsRepository.fetchFriendshipRequestList(params, users), direction, offset)
                    }
                    result
                })
                .subscribeWithLogError { result: Result<FriendshipListRequestAnswer> ->
                    val users = result.map { it.users }.getOrDefault(emptySet())
                    // The shared user data is written before the ids are added, so an id is not
                    // stored ahead of its user data.
                    userUseCases.setSharedUsersFromExtendedUsers(users.toList())
                    val ids: Set<Long> = users.map { it.user.userId }.toSet()
                    when (direction) {
                        FriendshipRequestDirection.OUTGOING -> friendsRepository.addOutgoingFriendshipRequests(ids)
                        FriendshipRequestDirection.INCOMING -> friendsRepository.addIncomingFriendshipRequests(ids)
                    }
                }
        )
    }

    private fun setExtendedUsers(usersToUpdate: Array<Long>) {
        // Skips the network request when every incoming user already has a city.
        if (usersToUpdate.isEmpty()) return

        requests.add(IOScheduler.subscribeOnIO(userUseCases.requestExtendedUsers(usersToUpdate))
                .subscribeWithLogError {
                    userUseCases.setSharedUsersFromExtendedUsers(it)
                }
        )
    }

    override fun addIncomingFriendshipRequest(userId: Long, insertAtStart: Boolean) {
        friendsRepository.addIncomingFriendshipRequests(setOf(userId), insertAtStart)
    }

    override fun addIncomingFriendshipRequests(userIds: Set<Long>) {
        friendsRepository.addIncomingFriendshipRequests(userIds)
    }

    override fun addOutgoingFriendshipRequest(userId: Long) {
        friendsRepository.addOutgoingFriendshipRequest(userId)
        // Sending a request clears any pending friendship notification for that user.
        notificationStorage.removeFriendshipNotification(userId)
    }

    override fun addToFriends(userId: Long, statSource: String) {
        friendsRepository.addToFriends(userId)
        // Accepting friendship also clears the user's friendship notification.
        notificationStorage.removeFriendshipNotification(userId)
    }

    override fun completeFriendsList() = friendsRepository.getCompleteFriendsList()

    override fun friendListUpdates(): Flowable<FriendListUpdate> = friendsRepository.getFriendsListChanges()

    override fun friendsCount(): Int = friendsRepository.friendsCount()

    /**
     * Both familiar flags come from the current config on each call.
     */
    override fun getFreshFamiliarsEnabled(): Boolean = friendsListConfig.familiarsEnabled

    override fun getFreshFamiliarsOnTop(): Boolean = friendsListConfig.familiarsOnTop

    /**
     * Keeps the repository's id order and builds each User from the shared user cache.
     */
    override fun getFriends(): List<User> {
        val ids = friendsRepository.getFriendsIds()
        return ids.map { id -> userUseCases.getSharedUser(id) }
    }

    override fun getFriendsIds(): List<Long> = friendsRepository.getFriendsIds()

    /**
     * Emits only after all three sources have emitted; friendship wins over requests, and an
     * outgoing request wins over an incoming one.
     */
    override fun getFriendshipStateFlow(userId: Long): Flowable<FriendshipState> = Flowable.combineLatest(
        getOutgoingFriendshipRequestsFlow(),
        getIncomingFriendshipRequestsFlow(),
        isFriendFlow(userId)
    ) { outgoing: Set<Long>, incoming: Set<Long>, isFriend: Boolean ->
        when {
            isFriend -> FriendshipState.Friend
            outgoing.contains(userId) -> FriendshipState.RequestSent
            incoming.contains(userId) -> FriendshipState.RequestReceived
            else -> FriendshipState.NotFriend
        }
    }

    override fun getIncomingFriendshipRequestsFlow(): Flowable<Set<Long>> = friendsRepository.getIncomingFriendshipRequestsFlow()

    /**
     * Offline ids are the friends missing from the online set, ordered by nick without regard to
     * case.
     */
    override fun getOfflineFriends(): Flowable<Set<Long>> = createSpecificFriendsSet(
        { a, b -> a.nick.lowercase().compareTo(b.nick.lowercase()) },
        { friends, onLines -> friends - onLines }
    )

    // emits the ids whose online state changed between two consecutive online sets
    override fun getOnlineChanges(): Flowable<Set<Long>> = friendsRepository.getOnlineChanges()
            .onBackpressureLatest()
            .scan(Pair(emptySet<Long>(), emptySet<Long>()), { prev: Pair<Set<Long>, Set<Long>>, current: Set<Long> ->
                Pair(prev.second, current)
            })
            .map { (first, second) ->
                return@map if (first.size >= second.size) first - second
                else second - first
            }

    /**
     * System users sort after everyone else; the rest are ordered by online flag, with false
     * before true.
     */
    override fun getOnlineFriends(): Flowable<Set<Long>> = createSpecificFriendsSet({ u1, u2 ->
        when {
            userUseCases.isSystemUser(u1.userId) -> 1
            userUseCases.isSystemUser(u2.userId) -> -1
            else -> userUseCases.isUserOnline(u1.userId).compareTo(userUseCases.isUserOnline(u2.userId))
        }
    }) { friends, onlines -> friends intersect onlines }

    override fun getOutgoingFriendshipRequestsFlow(): Flowable<Set<Long>> = friendsRepository.getOutgoingFriendshipRequestsFlow()

    override fun getRequestsPreviewListSize(): Int = friendsListConfig.friendshipRequestShortListSize

    override fun isFamiliar(userId: Long): Boolean = userUseCases.isFamiliar(userId)

    override fun isFriend(userId: Long): Boolean {
        // System users always count as friends and the current user never does, before the
        // repository is asked.
        if (userUseCases.isSystemUser(userId)) return true
        if (userId == userUseCases.getCurrentUserId()) return false
        return friendsRepository.isFriend(userId)
    }

    override fun isFriendFlow(userId: Long): Flowable<Boolean> {
        if (userUseCases.isSystemUser(userId)) return Flowable.just(true)
        if (userId == userUseCases.getCurrentUserId()) return Flowable.just(false)
        // Starts with the repository's current answer, then maps any friend list update naming
        // this id to true, whatever that update is.
        return Flowable.just(friendsRepository.isFriend(userId)).mergeWith(
            friendListUpdates().filter { it -> it.userIds.contains(userId) }.map { true }
        )
    }

    override fun isFriendOnline(userId: Long): Boolean = friendsRepository.isFriendOnline(userId)

    override fun isFriendOnlineFlow(userId: Long): Flowable<Boolean> = friendsRepository.isFriendOnlineFlow(userId)

    override fun isFriendshipRequestSent(userId: Long): Boolean = friendsRepository.isFriendshipRequestSent(userId)

    /**
     * Reads the repository's current incoming list, so it reflects only the pages loaded so far.
     */
    override fun isIncomingFriendshipRequest(userId: Long): Boolean = friendsRepository.getIncomingFriendshipRequests().contains(userId)

    override fun loadFriendsList() {
        // Starts from the first chunk with no friends carried over.
        val params = FriendsListRequestParams(friendsListChunkLimit)
        handleFriendsListResult(friendsRepository.fetchFriendsList(params))
    }

    override fun onlineChange(userId: Long, online: Boolean) {
        friendsRepository.onlineChange(userId, online)
    }

    override fun removeFriend(userId: Long) {
        friendsRepository.removeFriend(userId)
        notificationStorage.removeFriendshipNotification(userId)
    }

    override fun removeFriendshipRequest(userId: Long, statSource: String) = removeFriendshipRequests(setOf(userId), statSource)

    override fun removeFriendshipRequests(userIds: Set<Long>, statSource: String) {
        // The reject statistic is recorded once per call, however many ids are given.
        UnifyStatistics.clientTapRejectFriendship(statSource)
        friendsRepository.removeFriendshipRequests(userIds)
        userIds.forEach { userId -> notificationStorage.removeFriendshipNotification(userId) }
    }

    override fun tryAddToFriends(userId: Long, statSource: String) {
        UnifyStatistics.clientTapAddFriend(statSource)
        // If this user has already sent us a request, adding them accepts it; otherwise an
        // outgoing request is sent.
        if (isIncomingFriendshipRequest(userId)) {
            addToFriends(userId, statSource)
        } else {
            addOutgoingFriendshipRequest(userId)
        }
    }

    override fun updateIncomingFriendshipRequests() {
        // Continues after the requests already held, e.g. 30 stored incoming requests makes the
        // next fetch start at offset 30, without clearing the list.
        updateFriendshipRequests(FriendshipRequestDirection.INCOMING, friendsRepository.getIncomingFriendshipRequests().size.toLong())
    }

    /**
     * Clears the list for that direction first, so the fetch from offset 0 replaces it rather than
     * appending to it.
     */
    private fun loadFriendshipRequests(direction: FriendshipRequestDirection) {
        when (direction) {
            FriendshipRequestDirection.OUTGOING -> friendsRepository.clearOutgoingFriendshipRequestList()
            FriendshipRequestDirection.INCOMING -> friendsRepository.clearIncomingFriendshipRequestList()
        }
        val params = FriendshipListRequestParams(chunkLimit, direction = direction)
        handleFriendshipRequestResult(friendsRepository.fetchFriendshipRequestList(params), direction)
    }

    private fun updateFriendshipRequests(direction: FriendshipRequestDirection, offset: Long = 0) {
        val params = FriendshipListRequestParams(chunkLimit, offset, direction)
        handleFriendshipRequestResult(friendsRepository.fetchFriendshipRequestList(params), direction, offset)
    }

    /**
     * Recomputes whenever the friend set or the online set changes; ids are turned into users,
     * sorted, then collected with toSet, which keeps the sorted order.
     */
    private fun createSpecificFriendsSet(
        comparator: Comparator<User>,
        intersect: (Set<Long>, Set<Long>) -> Set<Long>
    ): Flowable<Set<Long>> = Flowable.combineLatest(
        friendsRepository.getFriendSetFlow(),
        friendsRepository.getOnlineChanges(),
        intersect
    )
        .map { ids: Set<Long> ->
            ids.asSequence()
                .map(userUseCases::getSharedUser)
                .sortedWith(comparator)
                .map { user -> user.userId }
                .toSet()
        }
}
