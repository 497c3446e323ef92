/*
 * Serves user-related use cases on top of UsersRepository, which holds the cached UserInfo records
 * that nearly every method here reads or changes. Writers such as setUserOnline, setStreamingGoal
 * and notifyFollowRemoved change a cached record and then call notifyUserChange on it. Reactive
 * readers map the repository's UserInfo flows into the shared User and ExtendedUser models through
 * the extension functions at the bottom, and the setSharedUser family converts those models back
 * into new UserInfo records before storing them. getRelations combines the current user, the
 * friends repository, the familiar sets and pending friendship notifications, while config values
 * and A/B tests gate interest tags, push logic and height limits.
 */
package drug.vokrug.common.domain

import com.lannetia.friends.domain.IFriendsRepository
import drug.vokrug.ICommonNavigator
import drug.vokrug.R
import drug.vokrug.UserInfoResources
import drug.vokrug.account.domain.Field
import drug.vokrug.annotations.UserScope
import drug.vokrug.auth.domain.AbTest
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.notifications.AppState
import drug.vokrug.notifications.applifecycle.IAppLifecycleObserver
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.profile.InterestTag
import drug.vokrug.profile.UserProfileInfo
import drug.vokrug.profile.domain.ProfileHeightConfig
import drug.vokrug.profile.domain.ProfileInterestTagsABTestConfig
import drug.vokrug.system.NotificationStorage
import drug.vokrug.system.UserInfoFactory
import drug.vokrug.system.command.SaveUserInfoCommand
import drug.vokrug.system.component.UsersRepository
import drug.vokrug.user.ComplaintOnPhoto
import drug.vokrug.user.ExtendedUser
import drug.vokrug.user.IUserProtocol
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.IUserUseCases.Relations
import drug.vokrug.user.ProfileHeightParams
import drug.vokrug.user.User
import drug.vokrug.user.UserRole
import drug.vokrug.user.UserStreamingGoal
import drug.vokrug.user.UserVipLevel
import drug.vokrug.vip.IVipBenefitsUseCase
import io.reactivex.Flowable

@UserScope
class UserUseCases(
    private val usersRepository: UsersRepository,
    private val commonNavigator: ICommonNavigator,
    private val friendsRepository: IFriendsRepository,
    private val configUseCases: IConfigUseCases,
    private val vipBenefitsUseCase: IVipBenefitsUseCase,
    private val appLifecycleObserver: IAppLifecycleObserver,
) : IUserUseCases {

    /**
     * Read once, when the instance is built, so getProfileHeightParams keeps returning these
     * bounds for the life of this object even if the config later changes.
     */
    private val profileHeightConfig: ProfileHeightConfig = configUseCases.getSafeJson(
        Config.PROFILE_HEIGHT_MIN_MAX,
        ProfileHeightConfig::class.java
    )

    override fun getVotesForCount(userId: Long): Long {
        // The repository's vote count is widened to Long without any other change.
        return usersRepository.getUser(userId).getVoteFor().toLong()
    }

    override fun setSharedUsersFromUsers(users: List<User>) {
        for (user in users) {
            setSharedUser(user)
        }
    }

    override fun isSystemUser(userId: Long?): Boolean {
        return usersRepository.isSystemUser(userId)
    }

    override fun setFollowersCount(userId: Long, followersCount: Long) {
        usersRepository.getUser(userId).setSubscribersCount(followersCount)
    }

    /**
     * The checks run in priority order and the first match wins. Self comes first, then friends,
     * whose online or offline state comes from the cached isOnline flag. Fresh familiars are
     * checked before familiars, so an id in both sets reports FRESH_FAMILIAR. For example, a
     * friend whose record shows offline gives FRIEND_OFFLINE even if that id is also a familiar.
     */
    override fun getRelations(userId: Long): Relations {
        // Read once so that both familiar checks below look at the same CurrentUserInfo object.
        val currentUserInfo = currentUser

        return when {
            isCurrentUser(userId) -> Relations.SELF
            friendsRepository.isFriend(userId) -> if (isUserOnline(
                    userId
                )
            ) Relations.FRIEND_ONLINE else Relations.FRIEND_OFFLINE
            currentUserInfo.freshFamiliars.contains(userId) -> Relations.FRESH_FAMILIAR
            currentUserInfo.familiars.contains(userId) -> Relations.FAMILIAR
            else -> NotificationStorage.getInstance().friendshipNotifications
                .let { notifications ->
                    notifications.firstOrNull { n -> n.userId == userId }
                        ?.let { Relations.INCOME_REQUEST } ?: Relations.DEFAULT
                }
        }
    }

    override fun setUserOnline(userId: Long, isOnline: Boolean) {
        val user = getUser(userId)
        user.isOnline = isOnline
        // Each mutator in this class follows the same pattern: change the cached record, then pass
        // it to notifyUserChange. Dropping that call leaves the field changed without the
        // notification.
        usersRepository.notifyUserChange(user)
    }

    override fun setOptionsBitmask(userId: Long, bitmask: Long) {
        val user = getUser(userId)
        user.setOptionsBitmask(bitmask)
        usersRepository.notifyUserChange(user)
    }

    override fun setBookmarked(userId: Long, bookmarked: Boolean) {
        val user = usersRepository.getUser(userId)
        user.isBookmarked = bookmarked
        usersRepository.notifyUserChange(user)
    }

    override fun setSubscribeState(userId: Long, subscribed: Boolean, fromServer: Boolean) {
        val user = usersRepository.getUser(userId)
        user.setSubscribeState(subscribed, fromServer)
        usersRepository.notifyUserChange(user)
    }

    override fun setLastTimeOnlineForUser(userId: Long, serverTime: Long) {
        val user = getUser(userId)
        user.serverLastTimeOnline = serverTime
        usersRepository.notifyUserChange(user)
    }

    override fun requestUserProfile(userId: Long, quietly: Boolean) {
        usersRepository.requestUserProfile(userId, quietly)
    }

    override fun requestOnlineForUser(userId: Long) {
        usersRepository.requestOnlineForUsers(arrayOf(userId))
    }

    override fun unignor(userId: Long) {
        usersRepository.unignor(userId)
    }

    override fun requestOnlineForUsers(userIds: Array<Long>) {
        usersRepository.requestOnlineForUsers(userIds)
    }

    override fun reportPhoto(complaint: ComplaintOnPhoto) {
        usersRepository.reportPhoto(complaint)
        // The toast is shown right after the complaint is handed to the repository, by resource
        // key, without waiting for any result.
        commonNavigator.showToast("photos_complaint_sent")
    }

    override fun saveUserProfileInfo(info: UserProfileInfo) =
        usersRepository.saveUserProfileInfo(info)

    override val blankFields: List<Field>
        get() {
            // While interest tags are disabled, INTEREST_TAGS is removed so the field is never
            // reported as blank. All other fields keep the repository's order.
            return when {
                interestTagsEnabled -> usersRepository.getBlankFields()
                else -> usersRepository.getBlankFields().filterNot { it == Field.INTEREST_TAGS }
            }
        }

    override fun getProfileHeightParams(): ProfileHeightParams {
        return ProfileHeightParams(
            profileHeightConfig.minHeight,
            profileHeightConfig.defaultHeight,
            profileHeightConfig.maxHeight
        )
    }
    override fun getUserProtocol(): IUserProtocol = UserInfoFactory.getInstance()

    override fun getUserAboutMyselfInfoTakeOne(userId: Long) =
        usersRepository.getUserAboutMyselfInfo(userId).take(1L)

    /**
     * Looks up the current user's stored answer for the field and formats it through
     * UserInfoResources, which also receives the user's sex.
     */
    override fun getCurrentUserAboutMyselfInfoItem(field: Field): UserProfileInfo {
        val currentUserId = this.getCurrentUserId()
        val user = usersRepository.getUser(currentUserId)
        val valueOfQuestionnaireField =
            user.getValueOfQuestionnaireField(field)
        return UserInfoResources.getAboutInfoValue(field, valueOfQuestionnaireField, user.isMale)
    }

    override fun setSharedUser(user: ExtendedUser) {
        // Builds a brand-new UserInfo from the shared model, so only the fields that the
        // conversions copy are set on the stored record.
        val userInfo = user.toUserInfo(usersRepository)
        usersRepository.store(userInfo)
    }

    override fun setCurrentUserStreamingGoal(streamingGoal: UserStreamingGoal) {
        setStreamingGoal(getCurrentUserId(), streamingGoal)
    }

    override fun setStreamingGoal(userId: Long, streamingGoal: UserStreamingGoal) {
        val user = usersRepository.getUser(userId)
        // Progress is clamped to the total. Progress 150 with total 100 is stored as 100, while
        // progress 40 of 100 stays 40.
        user.streamingGoal = streamingGoal.copy(
            progress = minOf(streamingGoal.progress, streamingGoal.total),
        )
        usersRepository.notifyUserChange(user)
    }

    override val currentUserCountryCode: String
        get() = currentUser.country

    override fun setSharedUser(user: User, checkStreamingGoal: Boolean) {
        val userInfo = user.toUserInfo(usersRepository)
        // toUserInfo does not set a streaming goal, so with this flag the goal is copied from the
        // record currently held for that id before the new record is stored.
        if (checkStreamingGoal) {
            userInfo.streamingGoal = usersRepository.getUser(user.userId).streamingGoal
        }
        usersRepository.store(userInfo)
    }

    override fun setMaxSizeCacheIfNeed(maxSizeCache: Int) {
        usersRepository.setMaxSizeCacheIfNeed(maxSizeCache)
    }

    override fun setCurrentUserVIPStatus(status: Long) {
        // The raw server code is turned into a UserVipLevel by parseFromCode, and no change
        // notification is sent here.
        currentUser.vipLevel = UserVipLevel.parseFromCode(status)
    }

    override fun saveCurrentUserPhone(phone: String) {
        // The phone is written to the local record first. Then a SaveUserInfoCommand carrying a
        // single PHONE entry is sent, built as an anonymous ArrayList whose init block adds that
        // entry.
        currentUser.setPhone(phone)
        SaveUserInfoCommand(object : ArrayList<SaveUserInfoCommand.UserInfoData>() {
            init {
                add(
                    SaveUserInfoCommand.UserInfoData(
                        Field.PHONE,
                        phone
                    )
                )
            }
        }).send()
    }

    override fun setSharedUsersFromExtendedUsers(users: List<ExtendedUser>) {
        for (user in users) {
            setSharedUser(user)
        }
    }

    override fun setCurrentUserInterestTagState(tag: InterestTag, state: Boolean) {
        usersRepository.setCurrentUserInterestTagState(tag, state)
    }

    override fun getUserNickColorResId(user: User, defaultColorResId: Int): Int {
        // Any non-USUAL role gets the brand tint whatever its relation. For usual users, online
        // friends get brand, offline friends get red, and everyone else gets the caller's default.
        if (user.role != UserRole.USUAL) return R.attr.themeTintsBrand
        var res = defaultColorResId
        val relations = getRelations(user.userId)
        res = when {
            relations === Relations.FRIEND_ONLINE -> R.attr.themeTintsBrand
            relations === Relations.FRIEND_OFFLINE -> R.attr.themeTintsRed
            else -> defaultColorResId
        }
        return res
    }

    fun getUserObserver(userId: Long): Flowable<UserInfo> {
        return usersRepository.getUserObserver(userId)
    }

    override fun getSharedUser(userId: Long): User {
        return usersRepository.getUser(userId).toSharedUser()
    }

    override fun getUserInterestTagsFlow(userId: Long): Flowable<List<InterestTag>> {
        // Flows only as far as the repository observer emits; each emission is reduced to its
        // interest tag list.
        return getUserObserver(userId).map { it.interestTags }
    }

    override fun getExtendedUserFlow(userId: Long): Flowable<ExtendedUser> {
        // Uses the loaded-user observer. Emissions lacking any of the five extended fields are
        // dropped rather than converted, so subscribers may see nothing until the full profile
        // arrives.
        return usersRepository.getLoadedUserObserver(userId)
            .filter { userInfo: UserInfo ->
                // pass only users whose extended profile fields are all present
                arrayOf<Any?>(
                    userInfo.birthday,
                    userInfo.name,
                    userInfo.surname,
                    userInfo.city,
                    userInfo.regionId
                ).all { it != null }
            }
            .map { it.toSharedExtendedUser() }
    }

    override fun requestExtendedUsers(userIds: Array<Long>) =
        usersRepository.requestsExtendedUsers(userIds)

    override fun getUserCity(userId: Long): String {
        return usersRepository.getUser(userId).city
    }

    override fun getUserStreamingGoal(userId: Long): UserStreamingGoal {
        return usersRepository.getUser(userId).streamingGoal
    }

    override fun getUserStreamingGoalFlow(userId: Long): Flowable<UserStreamingGoal> {
        return getUserObserver(userId).map { it.streamingGoal }
    }

    override fun getUserDiamondsRate(userId: Long): Long {
        return getUser(userId).diamondsRate
    }

    override val currentUserActiveAbTest: Set<AbTest.Active>
        get() = usersRepository.getCurrentUser().activeAbTests

    override fun addFreshFamiliar(userId: Long) {
        // Acts only on an id that is currently a fresh familiar: it moves the id from the fresh
        // set into familiars locally and then clears it from fresh familiars in the repository.
        // Any other id is a no-op.
        if (!getFreshFamiliars().contains(userId)) return
        currentUser.removeFromFreshFamiliars(userId)
        currentUser.addFamiliar(userId)
        usersRepository.clearFreshFamiliars(arrayOf(userId))
    }

    override fun getSubscribed(userId: Long): Boolean {
        return usersRepository.getUser(userId).subscribeState === UserInfo.SubscriptionType.SUBSCRIBED
    }

    override val currentUserInterestTags: List<InterestTag>
        get() = currentUser.interestTags

    override val currentUserLoginCount: Long
        get() = currentUser.loginCount

    override fun isUserDeleted(userId: Long): Boolean {
        return usersRepository.getUser(userId).isDeleted
    }

    override fun hasUser(userId: Long): Boolean {
        return usersRepository.hasUser(userId)
    }

    override fun updateCurrentUserBadge(badgeId: Long) {
        currentUser.setBadgeId(badgeId)
    }

    override val freshFamiliarsFlow: Flowable<Set<Long>>
        get() = currentUser.freshFamiliarsFlow

    override fun hasCurrentUserNewPushLogic(): Boolean {
        val pushLogicTests = listOf(
            AbTest.Active.NEW_PUSH_LOGIC_NEUTRAL,
            AbTest.Active.NEW_PUSH_LOGIC_RADICAL
        )
        val activeAbTests = usersRepository.getCurrentUser().activeAbTests
        // True when at least one of the two push-logic variants is among the current user's active
        // tests.
        return pushLogicTests.any { activeAbTests.contains(it) }
    }

    override fun needShowCommandPush(): Boolean {
        // Both conditions must hold: a new-push-logic test is active and the app lifecycle state
        // is BACKGROUND at the moment of the call.
        return hasCurrentUserNewPushLogic() && appLifecycleObserver.state === AppState.BACKGROUND
    }

    override fun getSharedUserObserver(userId: Long): Flowable<User> {
        return usersRepository.getUserObserver(userId)
            .map { it.toSharedUser() }
    }

    override fun getCurrentUserActiveAbTestMaybe() =
        usersRepository.getCurrentUser().activeAbTestsFlow
            .firstElement()

    override fun getCurrentUserId(): Long = usersRepository.getAnyCurrentUserId()
    val currentUser: CurrentUserInfo
        get() = usersRepository.getCurrentUser()

    override fun isFamiliar(userId: Long): Boolean {
        return usersRepository.isFamiliar(userId)
    }

    override fun getExtendedUser(userId: Long): ExtendedUser {
        return usersRepository.getUser(userId).toSharedExtendedUser()
    }

    override fun getFreshFamiliars(): Set<Long> {
        return currentUser.freshFamiliars
    }

    override fun getSubscribersCount(): Long {
        return currentUser.subscribersCount
    }

    override fun getSubscribersCount(userId: Long): Long {
        return usersRepository.getUser(userId).subscribersCount
    }

    override fun getUserStreamId(userId: Long): Long {
        return usersRepository.getUser(userId).streamId
    }

    override fun isUserOnline(userId: Long): Boolean {
        return usersRepository.getUser(userId).isOnline
    }

    override fun isBookmarked(userId: Long): Boolean {
        // A null bookmark flag is treated as not bookmarked.
        return usersRepository.getUser(userId).isBookmarked ?: false
    }

    override fun getUserAboutMyselfRemainingQuestions() =
        usersRepository.getRemainingQuestionsUserAboutMyself().take(1)

    override fun getUnansweredQuestionsAboutMyself() =
        usersRepository.getUnansweredQuestionsAboutMyself().take(1)

    override fun removeFreshFamiliar(userId: Long) {
        // A no-op unless the id is a fresh familiar. Otherwise it is dropped from the local fresh
        // set and passed to deleteFamiliars in the repository, without being added to familiars.
        if (!getFreshFamiliars().contains(userId)) return
        currentUser.removeFromFreshFamiliars(userId)
        usersRepository.deleteFamiliars(arrayOf(userId))
    }

    override fun getOptionsBitmask(userId: Long): Long {
        return getUser(userId).optionsBitmask
    }

    override fun systemUserId(): Long {
        return usersRepository.getSystemUserId()
    }

    override fun systemUserIdFlow() = usersRepository.getSystemUserIdFlowable()

    override fun currentUserHasAvatar(): Boolean {
        return currentUser.hasAvatar()
    }

    override fun currentUserHasCasinoAccount(): Boolean {
        return usersRepository.getCurrentUser().hasCasinoAccount
    }

    override fun getFollowsCount(): Long {
        return currentUser.followsCount
    }

    override fun getCurrentUserHomeRegion(): String {
        return currentUser.regionId
    }

    override fun getLoadedSharedUserObserver(userId: Long): Flowable<User> {
        return usersRepository.getLoadedUserObserver(userId)
            .map { it.toSharedUser() }
    }

    override val interestTagsEnabled: Boolean
        get() = currentUserActiveAbTest
            .contains(AbTest.Active.INTEREST_TAGS_AVAILABLE) &&
                configUseCases.getJson(
                    Config.PROFILE_INTERESTS_AB_TEST,
                    ProfileInterestTagsABTestConfig::class.java
                )?.enabled ?: false

    override fun getCurrentUserFriendsAndSubsFlow(): Flowable<List<Long>> {
        // The order is positional: index 0 is friends, 1 is subscribers and 2 is follows.
        return getUserObserver(getCurrentUserId())
            .map { listOf(it.friendsCount, it.subscribersCount, it.followsCount) }
    }

    override fun getLastTimeOnline(userId: Long): Long {
        // Returns -1 when no server time has been recorded for the user.
        return getUser(userId).serverLastTimeOnline ?: -1L
    }

    override fun getNickOrName(userId: Long): String {
        val user = getUser(userId)
        // Falls back to the real name only when nick is null; an empty nick is still returned.
        return user.nick ?: user.name
    }

    override fun notifyFollowRemoved() {
        currentUser.apply {
            // Decrement clamped at zero: 5 becomes 4, and 0 stays 0 instead of going negative. The
            // current user's record is then passed to notifyUserChange.
            followsCount = (followsCount - 1).coerceAtLeast(0)
            usersRepository.notifyUserChange(this)
        }
    }

    fun getUser(userId: Long): UserInfo = usersRepository.getUser(userId)

    override fun isUsualUser(userId: Long): Boolean {
        return usersRepository.isUsualUser(userId)
    }

    fun isUsualUser(userId: Long?): Boolean {
        // Nullable overload: a null id gives false without touching the repository.
        return userId != null && usersRepository.isUsualUser(userId)
    }

    override fun notifySubscriberRemoved() {
        currentUser.apply {
            subscribersCount = (subscribersCount - 1).coerceAtLeast(0)
            usersRepository.notifyUserChange(this)
        }
    }

    override fun isCurrentUser(userId: Long): Boolean {
        return getCurrentUserId() == userId
    }

    override fun getFriendsCount(): Long {
        return currentUser.friendsCount
    }

    /**
     * The default is returned only for a null id. The current user with hidden VIP gets NONE. In
     * every other case the level comes from the cached record through getSharedUser.
     */
    override fun getVisibleVipLevel(userId: Long?, defaultUserVipLevel: UserVipLevel): UserVipLevel {
        var level = defaultUserVipLevel
        if (userId == null) return level

        if (isCurrentUser(userId)) {
            if (vipBenefitsUseCase.isVipLevelHidden()) {
                level = UserVipLevel.NONE
            } else {
                level = getSharedUser(userId).vipLevel
            }
        } else {
            level = getSharedUser(userId).vipLevel
        }
        return level
    }
}

fun UserInfo.toSharedExtendedUser() : drug.vokrug.user.ExtendedUser
        = drug.vokrug.user.ExtendedUser(birthday, name, surname, city, regionId, this.toSharedUser())

fun UserInfo.toSharedUser(): drug.vokrug.user.User {
    // Null fallbacks: userId becomes 0, and nick and status become empty strings. Age comes from
    // getAge(false) widened to Long.
    return drug.vokrug.user.User(userId ?: 0, photoId, getAge(false).toLong(), badgeId, nick ?: "", status ?: "", isMale, isDeleted, vipLevel, role)
}

fun drug.vokrug.user.User.toUserInfo(usersRepository: UsersRepository): UserInfo {
    // Each conversion creates a new UserInfo that shares the repository's data-change lock. Only
    // the listed fields are copied, and the boolean sex becomes "m" for true and "f" for false.
    return UserInfo(userId, usersRepository.getDataChangeLock()).apply {
        photoId = this@toUserInfo.photoId
        setAge(this@toUserInfo.age.toInt())
        badgeId = this@toUserInfo.badgeId
        nick = this@toUserInfo.nick
        status = this@toUserInfo.status
        setSex(if (this@toUserInfo.sex) "m" else "f")
        isDeleted = this@toUserInfo.deleted
        vipLevel = this@toUserInfo.vipLevel
        role = this@toUserInfo.role
    }
}

fun drug.vokrug.user.ExtendedUser.toUserInfo(usersRepository: UsersRepository): UserInfo
        = user.toUserInfo(usersRepository).apply {
    regionId = this@toUserInfo.regionCode
    setBirthday(this@toUserInfo.birthDay.timeInMillis)
    name = this@toUserInfo.name
    surname = this@toUserInfo.surname
    city = this@toUserInfo.city
}
