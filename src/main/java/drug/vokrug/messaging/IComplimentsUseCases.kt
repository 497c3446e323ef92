/*
 * Contract for compliment suggestions in chats. It offers a TRIAL, PURCHASED or LOCKED state
 * stream and a purchase executor. It also gives position-based access to a compliment list that
 * can be shuffled, plus a usage counter.
 */
package drug.vokrug.messaging

import drug.vokrug.billing.IPurchaseExecutor

interface IComplimentsUseCases {

    enum class State {
        TRIAL, PURCHASED, LOCKED
    }

    fun getStateFlow(): io.reactivex.Flowable<State>

    fun getPurchaseExecutor(): IPurchaseExecutor

    fun getComplimentByPosition(position: Int): String?

    fun getComplimentsCount(): Int

    fun shouldShowPurchase(): Boolean

    fun increaseUsingCount()

    fun isPurchased(): Boolean

    fun isLocked(): Boolean

    fun isEnabledForChat(isDialog: Boolean, opponent: Long?): Boolean

    fun shuffle()
}
