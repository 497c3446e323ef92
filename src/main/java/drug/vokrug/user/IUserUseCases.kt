/*
 * Declares the user-domain operations the app relies on: current-user identity, shared and
 * extended user lookups, profile info, interest tags, familiars, subscriptions, VIP level,
 * streaming goals and online status. Many lookups come both as a plain synchronous call and as a
 * Flowable for observing, or a Maybe for a one-shot async result. The current-user helpers are
 * default methods built on getCurrentUserId, so an implementation supplies only the per-id
 * lookups. Relations is the type getRelations returns, and the companion holds a preference key
 * name.
 */
package drug.vokrug.user

import drug.vokrug.account.domain.Field
import drug.vokrug.auth.domain.AbTest
import drug.vokrug.profile.InterestTag
import drug.vokrug.profile.QuestionAboutMyself
import drug.vokrug.profile.UserProfileInfo
import drug.vokrug.profile.UserProfileInfoSaveResult
import io.reactivex.Flowable
import io.reactivex.Maybe

interface IUserUseCases {
    fun isCurrentUser(userId: Long): Boolean
    fun isUserDeleted(userId: Long): Boolean
    fun getNickOrName(userId: Long): String
    fun getCurrentUserId(): Long
    val currentUserLoginCount: Long
    fun getSharedUser(userId: Long): User
    /**
     * Delegates to getExtendedUser with the current id, so it returns whatever that lookup gives
     * for the current user and needs no override.
     */
    fun getExtendedCurrentUser(): ExtendedUser = getExtendedUser(getCurrentUserId())
    /**
     * Uses the same delegation through getSharedUser.
     */
    fun getSharedCurrentUser(): User = getSharedUser(getCurrentUserId())
    fun getExtendedUser(userId: Long): ExtendedUser
    val currentUserInterestTags: List<InterestTag>
    fun getUserInterestTagsFlow(userId: Long): Flowable<List<InterestTag>>
    fun setCurrentUserInterestTagState(tag: InterestTag, state: Boolean)
    val interestTagsEnabled: Boolean
    fun hasUser(userId: Long): Boolean
    fun getSharedUserObserver(userId: Long): Flowable<User>
    fun getLoadedSharedUserObserver(userId: Long): Flowable<User>
    fun getExtendedUserFlow(userId: Long): Flowable<ExtendedUser>
    fun getUserAboutMyselfInfoTakeOne(userId: Long): Flowable<List<UserProfileInfo>>
    fun isUsualUser(userId: Long): Boolean
    /**
     * Unlike the other id checks, it takes a nullable id, so callers can pass an absent id
     * straight in.
     */
    fun isSystemUser(userId: Long?): Boolean
    fun systemUserId(): Long
    fun systemUserIdFlow(): Flowable<Long>
    fun isFamiliar(userId: Long): Boolean
    fun currentUserHasAvatar(): Boolean
    fun getLastTimeOnline(userId: Long): Long
    fun getCurrentUserFriendsAndSubsFlow(): Flowable<List<Long>>
    fun getFreshFamiliars(): Set<Long>
    val freshFamiliarsFlow: Flowable<Set<Long>>
    fun addFreshFamiliar(userId: Long)
    fun removeFreshFamiliar(userId: Long)
    fun currentUserHasCasinoAccount(): Boolean
    val currentUserCountryCode: String
    fun getCurrentUserHomeRegion(): String
    fun getUnansweredQuestionsAboutMyself(): Flowable<List<QuestionAboutMyself>>
    fun getCurrentUserAboutMyselfInfoItem(field: Field): UserProfileInfo
    fun saveUserProfileInfo(info: UserProfileInfo): Maybe<UserProfileInfoSaveResult>
    fun getUserAboutMyselfRemainingQuestions(): Flowable<List<QuestionAboutMyself>>
    fun getVotesForCount(userId: Long): Long
    fun getOptionsBitmask(userId: Long): Long
    fun setOptionsBitmask(userId: Long, bitmask: Long)
    fun requestUserProfile(userId: Long, quietly: Boolean = false)
    /**
     * Takes a batch of ids and returns one list through a Maybe, which emits at most one value.
     */
    fun requestExtendedUsers(userIds: Array<Long>): Maybe<List<ExtendedUser>>
    fun unignor(userId: Long)
    fun getSubscribersCount(): Long
    fun getSubscribersCount(userId: Long): Long
    fun notifySubscriberRemoved()
    fun getFollowsCount(): Long
    fun getFriendsCount(): Long
    fun notifyFollowRemoved()
    fun setFollowersCount(userId: Long, followersCount: Long)
    fun getSubscribed(userId: Long): Boolean
    fun setSubscribeState(userId: Long, subscribed: Boolean, fromServer: Boolean)
    fun getUserNickColorResId(user: User, defaultColorResId: Int): Int
    val blankFields: List<Field>
    val currentUserActiveAbTest: Set<AbTest.Active>
    /**
     * Maybe counterpart of the currentUserActiveAbTest property, which emits at most one set.
     */
    fun getCurrentUserActiveAbTestMaybe(): Maybe<Set<AbTest.Active>>
    fun hasCurrentUserNewPushLogic(): Boolean
    fun getUserDiamondsRate(userId: Long): Long
    fun setCurrentUserVIPStatus(status: Long)
    fun setSharedUser(user: ExtendedUser)
    /**
     * This setSharedUser overload takes a User rather than an ExtendedUser, and checkStreamingGoal
     * is false when omitted.
     */
    fun setSharedUser(user: User, checkStreamingGoal: Boolean = false)
    fun setSharedUsersFromExtendedUsers(users: List<ExtendedUser>)
    fun setSharedUsersFromUsers(users: List<User>)
    fun setMaxSizeCacheIfNeed(maxSizeCache: Int)
    fun saveCurrentUserPhone(phone: String)
    fun getRelations(userId: Long): Relations
    /**
     * Takes a nullable id, and defaultUserVipLevel is UserVipLevel.NONE when omitted.
     */
    fun getVisibleVipLevel(userId: Long?, defaultUserVipLevel: UserVipLevel = UserVipLevel.NONE): UserVipLevel
    fun reportPhoto(complaint: ComplaintOnPhoto)
    fun setBookmarked(userId: Long, bookmarked: Boolean)
    fun isBookmarked(userId: Long): Boolean
    fun setStreamingGoal(userId: Long, streamingGoal: UserStreamingGoal)
    fun getUserStreamingGoalFlow(userId: Long): Flowable<UserStreamingGoal>
    fun getUserStreamingGoal(userId: Long): UserStreamingGoal
    fun setCurrentUserStreamingGoal(streamingGoal: UserStreamingGoal)
    fun isUserOnline(userId: Long): Boolean
    fun setUserOnline(userId: Long, isOnline: Boolean)
    fun requestOnlineForUsers(userIds: Array<Long>)
    fun requestOnlineForUser(userId: Long)
    fun setLastTimeOnlineForUser(userId: Long, serverTime: Long)
    fun getUserStreamId(userId: Long): Long
    fun getUserCity(userId: Long): String
    fun getProfileHeightParams(): ProfileHeightParams
    fun updateCurrentUserBadge(badgeId: Long)
    fun needShowCommandPush(): Boolean
    /**
     * Returns the IUserProtocol that turns raw server data into User and ExtendedUser.
     */
    fun getUserProtocol(): IUserProtocol

    /**
     * The seven cases getRelations can return, on which callers branch.
     */
    enum class Relations {
        DEFAULT, SELF, FRIEND_ONLINE, FRIEND_OFFLINE, INCOME_REQUEST, FRESH_FAMILIAR, FAMILIAR
    }

    companion object {
        /**
         * A compile-time constant, inlined at each use site, naming the preference key for the
         * current user id.
         */
        const val CURRENT_USER_ID_PREF_KEY = "CurrentUserIdPrefKey"
    }
}
