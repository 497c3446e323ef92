package drug.vokrug.system.component

import androidx.collection.LruCache

import com.ralvilin.util.ICollection

import drug.vokrug.IOScheduler
import drug.vokrug.IServerDataParser
import drug.vokrug.UserInfoResources
import drug.vokrug.account.IAccountUseCases
import drug.vokrug.account.domain.Field
import drug.vokrug.activity.profile.ProfileConfig
import drug.vokrug.annotations.UserScope
import drug.vokrug.bus.EventBus
import drug.vokrug.common.data.UserServerDataSource
import drug.vokrug.config.Config
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.events.UserInfoEvent
import drug.vokrug.handleThrowable
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.profile.InterestTag
import drug.vokrug.profile.UserProfileInfo
import drug.vokrug.profile.UserProfileInfoType
import drug.vokrug.storeToComposite
import drug.vokrug.system.UserInfoFactory
import drug.vokrug.user.ComplaintOnPhoto
import drug.vokrug.user.UserRole

import drug.vokrug.profile.UserProfileInfoSaveResult
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.locks.ReadWriteLock

/**
 * Holds the users seen by the current session in an LRU cache keyed by id, while the current user
 * is kept apart and returned directly by getUser and getOrCreateUser. Missing users are asked from
 * the server in a small-info form, and changes reach observers through rxUsers and the EventBus.
 * All server subscriptions live in compositeDisposable until destroy.
 */
@UserScope
class UsersRepository(
    private val currentUser: CurrentUserInfo,
    private val dataChangeLock: ReadWriteLock,
    private val state: AppStateComponent,
    private val prefs: IPrefsUseCases,
    private val userServerDataSource: UserServerDataSource,
    accountUseCases: IAccountUseCases,
    serverDataParser: IServerDataParser,
    dateTimeUseCases: IDateTimeUseCases,
) : IDestroyable {

    /**
     * Capacity comes from the USER_STORAGE_SIZE_KEY config value; the least recently read or
     * written entry is evicted once the cache is full.
     */
    private val users = newCache()
    /**
     * Ids with a small-info request in flight; a concurrent queue because the callbacks that
     * remove ids can run on a different thread from the one that added them.
     */
    private val currentRequests = ConcurrentLinkedQueue<Long>()
    /**
     * Starts at 1 and replays its latest value to each new subscriber.
     */
    private val systemUserId = BehaviorProcessor.createDefault(1L)
    /**
     * Emits only to subscribers present at the time of notifyUserChange, so observers that need a
     * current value prepend one with startWith.
     */
    private val rxUsers = PublishProcessor.create<UserInfo>()
    private val userProfileParser = UserProfileParser(this, accountUseCases, serverDataParser)
    private val compositeDisposable = CompositeDisposable()

    init {
        // Registers the current user's id, region and object in the app state before any
        // subscription below can parse data for it.
        state.setUser(currentUser.id, currentUser.regionId, currentUser)
        // the user that pushes are shown for (NotificationsAppScopeUseCases.addPush); log-out sets 0
        prefs.put(IUserUseCases.CURRENT_USER_ID_PREF_KEY, currentUser.id)
        // The time shift is copied once, at construction time.
        state.serverTimeShift = dateTimeUseCases.getTimeShift()

        // Every pushed profile update is parsed as belonging to the current user, whatever the
        // payload.
        compositeDisposable.add(
            IOScheduler.subscribeOnIO(userServerDataSource.listenUserProfileUpdates())
                .subscribe({
                    userProfileParser.parseUserProfileRequest(currentUser.id, it)
                }, { handleThrowable(it) })
        )
    }

    /**
     * The anonymous subclass overrides nothing, so this is a plain LruCache whose size must be
     * positive or LruCache throws.
     */
    private fun newCache(): LruCache<Long, UserInfo> = object :
        LruCache<Long, UserInfo>(Config.getInt(Config.USER_STORAGE_SIZE_KEY)) {
    }

    internal fun getState() = state

    fun getPrefs() = prefs

    fun getSystemUserIdFlowable(): Flowable<Long> =
        systemUserId

    /**
     * The value is null only after destroy completes the processor; the fallback is then 1.
     */
    fun getSystemUserId(): Long =
        systemUserId.value ?: 1L

    /**
     * A null userId never matches while the processor still holds a value.
     */
    fun isSystemUser(userId: Long?): Boolean =
        (systemUserId.value == userId)

    fun getCurrentUser(): CurrentUserInfo =
        currentUser

    fun isCurrentUser(user: UserInfo): Boolean =
        isCurrentUser(user.id)

    fun isCurrentUser(userId: Long): Boolean =
        currentUser.id == userId

    /**
     * For an uncached id, the result has no initial item and emits only when notifyUserChange
     * later passes a user with that id; for a cached id, the result starts with the cached object.
     */
    fun getLoadedUserObserver(userId: Long): Flowable<UserInfo> =
        if (!hasUser(userId)) {
            sendRequest(userId)
            rxUsers.filter { it.id == userId }
                .onBackpressureLatest()
        } else {
            getUserObserver(userId)
        }

    /**
     * userId must not be null, because the !! throws; the current user counts only if it was put
     * in the cache with store or cache.
     */
    fun hasUser(userId: Long?): Boolean =
        users[userId!!] != null

    /**
     * Parsing happens inside map on the IO subscription; errors are logged by doOnError, and the
     * empty error consumer keeps them from reaching the global handler.
     */
    fun requestUserProfile(userId: Long, quietly: Boolean) {
        compositeDisposable.add(
            IOScheduler.subscribeOnIO(userServerDataSource.requestUserProfile(userId, quietly))
                .map {
                    userProfileParser.parseUserProfileRequest(userId, it)
                }
                .doOnError(::handleThrowable)
                .subscribe({}, {})
        )
    }

    fun requestUserProfile(userId: Long) {
        requestUserProfile(userId, false)
    }

    /**
     * The local questionnaire field is set before the server call, and the returned Maybe sends
     * nothing until the caller subscribes, so the local value stays even if the save fails or is
     * never run.
     */
    fun saveUserProfileInfo(info: UserProfileInfo): Maybe<UserProfileInfoSaveResult> {
        val serverData = convertProfileInfoForServer(info)
        currentUser.setValueToQuestionnaireField(info.field, serverData)
        return userServerDataSource.saveUserProfileInfo(info.field.id, serverData)
    }

    private fun convertProfileInfoForServer(info: UserProfileInfo): Any =
        when (info.field) {
            Field.EMAIL -> info.value
            // For example, "180 cm" splits into "180" and "cm" and gives 180, while "tall" gives
            // 20.
            Field.HEIGHT -> {
                // first numeric token of the value, 20 when there is none
                info.value
                    .split(' ')
                    .firstOrNull { it.toIntOrNull() != null }
                    ?.let { Integer.parseInt(it) }
                    ?: 20
            }
            else -> UserInfoResources.getUserProfileInfoForServer(info, currentUser.isMale)
        }

    fun getAnyCurrentUserId(): Long =
        currentUser.id

    fun getDataChangeLock(): ReadWriteLock =
        dataChangeLock

    /**
     * Unlike getUser, an absent user is created and cached without any server request.
     */
    fun getOrCreateUser(userId: Long): UserInfo {
        if (isCurrentUser(userId)) {
            return currentUser
        }

        var user = users[userId]
        if (user == null) {
            user = UserInfo(userId, dataChangeLock)
            users.put(userId, user)
        }

        return user
    }

    /**
     * An absent user gets a placeholder that is returned at once and filled in later when the
     * small-info response is parsed.
     */
    fun getUser(userId: Long): UserInfo {
        if (isCurrentUser(userId)) {
            return currentUser
        }

        var user = users[userId]
        if (user == null) {
            user = UserInfo(userId, dataChangeLock)
            store(user)
            sendRequest(userId)
        }

        return user
    }

    /**
     * The cache only grows here; a smaller value leaves it unchanged.
     */
    fun setMaxSizeCacheIfNeed(maxSizeCache: Int) {
        if (users.maxSize() < maxSizeCache) {
            users.resize(maxSizeCache)
        }
    }

    fun isFamiliar(userId: Long): Boolean =
        currentUser.familiars.contains(userId)

    fun addFamiliars(userIds: Array<Long>) {
        userServerDataSource.addFamiliars(userIds)
    }

    fun clearFreshFamiliars(userIds: Array<Long>) {
        userServerDataSource.clearFreshFamiliars(userIds)
    }

    fun deleteFamiliars(userIds: Array<Long>) {
        userServerDataSource.deleteFamiliars(userIds)
    }

    private fun sendRequest(uid: Long) {
        // Negative ids are never requested, and an id already in currentRequests is not requested
        // twice. Ids leave the queue when a result is parsed or the request fails, so the id can be
        // requested again afterwards.
        if (currentRequests.contains(uid) || uid < 0L) {
            return
        }
        currentRequests.add(uid)
        // Success removes the id once per parsed collection; removing an id that is already gone
        // does nothing.
        requestSmallUserInfo(uid, { currentRequests.remove(uid); parseSmallUserInfo(it) }, { currentRequests.remove(uid) })
    }

    fun requestSmallUserInfo(
        uid: Long,
        onParseFinished: (ICollection) -> Unit,
        onError: () -> Unit,
    ) {
        // The inner doOnError runs the caller's onError, and the outer one logs the throwable;
        // onParseFinished runs once for each collection in the emitted list.
        IOScheduler.subscribeOnIO(userServerDataSource.requestSmallInfoUser(uid).doOnError { onError() })
            .doOnError { handleThrowable(it) }
            .subscribe({ collections -> collections.forEach { onParseFinished(it) } }, {})
            .storeToComposite(compositeDisposable)
    }

    fun parseSmallUserInfo(coll: ICollection?) {
        // The factory builds the user from the collection; listeners then learn only the id
        // through UserInfoEvent.
        val user = UserInfoFactory.getInstance().getUser(coll)
        EventBus.instance.post(UserInfoEvent(user.id))
    }

    fun setStateLong(value: Long) {
        // Writes PAYER_TYPE only when the app state has a saved user.
        if (state.hasSavedUser()) {
            state.setLong("PAYER_TYPE", value)
        }
    }

    /**
     * Each of these questionnaire queries is evaluated at call time and wrapped in a single-item
     * Flowable, so it is a snapshot that does not follow later changes.
     */
    fun getRemainingQuestionsUserAboutMyself() =
        UserInfoResources.getQuestionnaireFields()
            .filter { currentUser.getValueOfQuestionnaireField(it) == 20 && questionnaireFieldEnabled(it) }
            .map { UserInfoResources.getQuestion(it, currentUser.isMale) }
            .run { Flowable.just(this) }

    fun getUnansweredQuestionsAboutMyself() =
        UserInfoResources.getQuestionnaireFields()
            .filter { currentUser.getValueOfQuestionnaireField(it) == 0 && questionnaireFieldEnabled(it) }
            .filter { it != Field.INTEREST_TAGS }
            .map { UserInfoResources.getQuestion(it, currentUser.isMale) }
            .run { Flowable.just(this) }

    fun getBlankFields(): List<Field> =
        UserInfoResources.getQuestionnaireFields()
            .filter { questionnaireFieldEnabled(it) }
            .filter { currentUser.getValueOfQuestionnaireField(it) in arrayOf(0, 20) }

    fun getUserAboutMyselfInfo(userId: Long): Flowable<List<UserProfileInfo>> {
        // getUser may hand back a fresh placeholder and start a request, so an uncached user
        // yields the placeholder's values.
        val user = getUser(userId)
        return UserInfoResources.getQuestionnaireFields()
            .filter { questionnaireFieldEnabled(it) }
            .map {
                when (it) {
                    // Only MARITAL_STATE uses the overload that takes the user's gender.
                    Field.MARITAL_STATE -> UserInfoResources.getAboutInfoValue(it, user.getValueOfQuestionnaireField(it), user.isMale)
                    else -> UserInfoResources.getAboutInfoValue(it, user.getValueOfQuestionnaireField(it))
                }
            }
            .filter { it.type != UserProfileInfoType.NO_VALUE }
            .run { Flowable.just(this) }
    }

    fun reportPhoto(complaint: ComplaintOnPhoto) {
        userServerDataSource.reportPhoto(complaint)
    }

    private fun questionnaireFieldEnabled(field: Field) =
        field.id in ProfileConfig.parseFromConfig().questionnaireFields

    /**
     * Builds a user sharing dataChangeLock without putting it in the cache.
     */
    fun newUserForCache(userId: Long): UserInfo =
        UserInfo(userId, dataChangeLock)

    fun notifyUserChange(user: UserInfo) {
        rxUsers.onNext(user)
    }

    fun requestsExtendedUsers(userIds: Array<Long>) =
        userServerDataSource.requestExtendedUsers(userIds)

    fun store(userInfo: UserInfo) {
        // Replaces any cached user with the same id.
        users.put(userInfo.id, userInfo)
    }

    fun cache(adaptee: UserInfo) {
        // Keeps an existing entry and puts the given user only when the id is absent; the lookup
        // also marks the entry as recently used.
        users.get(adaptee.id) ?: users.put(adaptee.id, adaptee)
    }

    fun unignor(userId: Long) {
        userServerDataSource.unignor(userId)
    }

    fun requestOnlineForUsers(userIds: Array<Long>) {
        IOScheduler.subscribeOnIO(userServerDataSource.requestOnlineForUsers(userIds))
            .doOnError { handleThrowable(it) }
            .subscribe({ onlineUsers ->
                onlineUsers.forEach { (online, lastOnTime, userId) ->
                    getUser(userId).apply {
                        this.isOnline = online
                        this.setServerLastTimeOnline(lastOnTime)
                        notifyUserChange(this)
                    }
                }
                // The events are posted only after every user has been updated, so listeners see
                // the whole batch applied.
                onlineUsers.map {
                    EventBus.instance.post(UserInfoEvent(it.userId))
                }
            }, {})
            .storeToComposite(compositeDisposable)
    }

    fun setCurrentUserInterestTagState(tag: InterestTag, state: Boolean) {
        // Works on a copy and then replaces the whole list, adding a tag only when absent, so the
        // list gets no duplicates.
        currentUser.interestTags
            .toMutableList()
            .also {
                if (state) {
                    if (!it.contains(tag)) {
                        it += tag
                    }
                } else if (it.contains(tag)) {
                    it -= tag
                }
            }
            .also {
                currentUser.setInterestTags(it)
            }
    }

    fun setSystemUserId(userId: Long) {
        systemUserId.onNext(userId)
    }

    fun getUserObserver(userId: Long?): Flowable<UserInfo> =
        if (userId != null) {
            rxUsers
                .filter { it.id == userId }
                .startWith(getUser(userId))
                .onBackpressureLatest()
        } else {
            // A null id gives a Flowable that completes at once.
            Flowable.empty<UserInfo>()
        }

    fun isUsualUser(userId: Long): Boolean =
        users[userId]?.role == UserRole.USUAL

    override fun destroy() {
        // Clears the app state's user; completing both processors ends every observer, and
        // disposing cancels pending server subscriptions, after which getSystemUserId returns its
        // fallback of 1.
        state.setUser(-1L, "", null)
        rxUsers.onComplete()
        compositeDisposable.dispose()
        systemUserId.onComplete()
    }
}
