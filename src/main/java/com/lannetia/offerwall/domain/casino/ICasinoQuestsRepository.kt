/*
 * Contract for fetching, storing and observing casino quest answers, with failures passed as
 * Result values.
 */
package com.lannetia.offerwall.domain.casino

import com.lannetia.offerwall.data.casino.CasinoQuestsAnswer
import io.reactivex.Flowable
import io.reactivex.Maybe

interface ICasinoQuestsRepository {
    fun requestCasinoQuests(): Maybe<Result<CasinoQuestsAnswer>>
    fun setCasinoQuests(result: Result<CasinoQuestsAnswer>)
    fun hasQuests(): Boolean
    fun getCasinoQuestsFlow(): Flowable<CasinoQuestsAnswer>
}
