/*
 * Exposes whether casino quests exist, both as a Flowable stream and as a one-off Boolean.
 */
package drug.vokrug.billing

import io.reactivex.Flowable

interface ICasinoQuestsUseCases {
    fun hasCasinoQuestsFlow(): Flowable<Boolean>

    fun casinoQuestsEnabled(): Boolean
}
