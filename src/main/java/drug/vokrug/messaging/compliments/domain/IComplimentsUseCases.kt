/*
 * Declares the contract for the chat compliments feature: a State stream over trial, purchased and
 * locked, purchase and lock checks, usage counting, and lookup of compliment texts by position
 * that can be reshuffled.
 */
package drug.vokrug.messaging.compliments.domain

import drug.vokrug.billing.IPurchaseExecutor

import io.reactivex.Flowable

interface IComplimentsUseCases {
    val stateFlow: Flowable<State>
    val complimentsCount: Int
    val purchaseExecutor: IPurchaseExecutor

    fun isEnabledForChat(isDialog: Boolean, opponent: Long?): Boolean
    fun isPurchased(): Boolean
    fun isLocked(): Boolean
    fun shouldShowPurchase(): Boolean
    fun increaseUsingCount()
    fun getComplimentByPosition(position: Int): String
    fun shuffle()

    enum class State { TRIAL, PURCHASED, LOCKED }
}
