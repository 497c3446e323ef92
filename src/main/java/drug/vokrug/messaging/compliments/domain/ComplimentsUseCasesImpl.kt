/*
 * Decides whether compliments are offered in a chat, and whether their use is free, locked or
 * bought. It combines a persisted use counter, a purchase flag and a config that arrives as a
 * flow. At construction it subscribes to the repository's purchase status and to that config. Each
 * assignment to purchased stores the flag and sends a derived state to getStateFlow subscribers.
 * The counter and the stored flag are read from prefs on the first isLocked or shouldShowPurchase
 * call, and destroy clears both subscriptions.
 */
package drug.vokrug.messaging.compliments.domain

import io.reactivex.disposables.CompositeDisposable

import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.messaging.IComplimentsUseCases
import drug.vokrug.messaging.IComplimentsUseCases.State
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserUseCases

import io.reactivex.processors.PublishProcessor

import io.reactivex.Flowable

@UserScope
class ComplimentsUseCasesImpl(
        private val repository: IComplimentsRepository,
        private val prefsUseCases: IPrefsUseCases,
        private val users: IUserUseCases,
        private val balanceRepository: IBalanceRepository,
        private val friendsUseCases: IFriendsUseCases,
        private val frim: Boolean,
        configUseCases: IConfigUseCases
) : IComplimentsUseCases, IDestroyable {

    companion object {
        /**
         * Marks usingCount as not yet read from prefs, so checkUsingStatus loads it just once.
         */
        private const val NOT_INITIALIZED = -1
        private const val USING_COUNT = "increaseCounter:usingCount"
        private const val COMPLIMENT_UNBLOCK = "compliment.purchased"
    }

    private val compositeDisposable = CompositeDisposable()
    private val stateProcessor = PublishProcessor.create<State>()

    var config = ComplimentsConfig()
    private var usingCount: Int = NOT_INITIALIZED
    /**
     * Stays null until the repository answers or the stored flag is loaded. A null value is not
     * persisted but still emits a state.
     */
    var purchased: Boolean? = null
        set(value) {
            field = value
            value?.let {
                prefsUseCases.put(COMPLIMENT_UNBLOCK, it)
            }
            // When value is null and the counter is not loaded, isLocked loads it and assigns the
            // stored flag, which re-enters this setter. Example: value false, freeUseCount 10,
            // usingCount 10 gives LOCKED; usingCount 3 gives TRIAL.
            val state =
                    when {
                        value == true -> State.PURCHASED
                        isLocked() -> State.LOCKED
                        else -> State.TRIAL
                    }
            stateProcessor.onNext(state)
        }

    init {
        repository.requestIsPurchased()
                .subscribeWithLogError(::purchased::set)
                .storeToComposite(compositeDisposable)

        configUseCases.getJsonFlow(Config.COMPLIMENTS, ComplimentsConfig::class.java)
                .subscribeWithLogError(::config::set)
                .storeToComposite(compositeDisposable)
    }

    private fun checkUsingStatus() {
        if (usingCount != NOT_INITIALIZED) {
            return
        }

        usingCount = prefsUseCases.get(USING_COUNT, 0)
        // Falls back to the stored flag only when the repository has not answered yet.
        if (purchased == null) {
            purchased = prefsUseCases.get(COMPLIMENT_UNBLOCK, false)
        }
    }

    /**
     * Example: frim true hides compliments regardless of config. With showIfPurchasedOnly set and
     * nothing bought, they are hidden too.
     */
    private fun isEnabled() = when {
        frim -> false
        !config.enabled || getComplimentsCount() <= 0 -> false
        config.showIfPurchasedOnly -> isPurchased()
        else -> true
    }

    /**
     * Stores the returned balance whatever the answer, sets purchased only on SUCCESS and passes
     * on just the answer type.
     */
    private fun purchase(unique: Long?) = repository.purchase(unique)
            .doOnSuccess { (answer, balance) ->
                if (answer == IPurchaseExecutor.AnswerType.SUCCESS) {
                    purchased = true
                }
                balanceRepository.storeBalance(balance)
            }
            .map { it.first }

    override fun destroy() {
        compositeDisposable.clear()
    }

    /**
     * Returns null when position is not below the compliment count.
     */
    override fun getComplimentByPosition(position: Int) =
            if (getComplimentsCount() == 0 || getComplimentsCount() <= position) null
            else repository.compliments[position]

    override fun getComplimentsCount() = repository.complimentsSize

    override fun getPurchaseExecutor(): IPurchaseExecutor {
        return object : IPurchaseExecutor() {
            /**
             * Store purchases pass the executor's unique to the repository; wallet purchases pass
             * null.
             */
            override fun purchased() = purchase(unique)
            override fun purchasedFromWallet(costCoins: Int) = purchase(null)
        }
    }

    override fun getStateFlow(): Flowable<IComplimentsUseCases.State> = stateProcessor

    /**
     * The prefs value is read and incremented on its own rather than copied from usingCount.
     * LOCKED is emitted only when purchased is exactly false, so an unknown status emits nothing.
     */
    override fun increaseUsingCount() {
        usingCount++
        val prevCount = prefsUseCases.get(USING_COUNT, 0)
        prefsUseCases.put(USING_COUNT, prevCount + 1)
        if (purchased == false && isLocked())
            stateProcessor.onNext(State.LOCKED)
    }

    override fun isEnabledForChat(isDialog: Boolean, opponent: Long?): Boolean {
        if (!isEnabled()) {
            return false
        }
        // Only one-to-one dialogs with a known opponent qualify.
        if (opponent == null || !isDialog) return false
        val currentUserGender = users.getSharedUser(users.getCurrentUserId()).sex
        if (!currentUserGender) return false
        val opponentGender = users.getSharedUser(opponent).sex
        // Needs differing sex values; when showForFriends is off, friends are excluded.
        return (config.showForFriends || !friendsUseCases.isFriend(opponent)) && currentUserGender != opponentGender
    }

    override fun isLocked(): Boolean {
        checkUsingStatus()
        return !isPurchased() && usingCount >= config.freeUseCount
    }

    override fun isPurchased(): Boolean {
        return purchased == true
    }

    override fun shouldShowPurchase(): Boolean {
        checkUsingStatus()
        // Example: frequency 5 asks at usingCount 5 and 10 but not 7. The usingCount > 0 check
        // skips the zero case, where 0 % n is 0.
        val askFrequently = usingCount % config.buyingDialogShowFrequency == 0
        return !isPurchased() && (isLocked() || (usingCount > 0 && askFrequently))
    }

    override fun shuffle() {
        repository.shuffleCompliments()
    }
}
