package drug.vokrug.billing

import yl.h

/**
 * Offers both a flow and a one-shot check of the same feature.
 */
interface ICasinoQuestsUseCases {
    fun hasCasinoQuestsFlow(): h<Boolean>

    fun casinoQuestsEnabled(): Boolean
}
