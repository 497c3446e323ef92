package com.lannetia.offerwall.domain.casino

import com.lannetia.offerwall.data.casino.CasinoQuestsAnswer
import io.reactivex.Flowable
import io.reactivex.Maybe

interface ICasinoQuestsRepository {
    fun requestCasinoQuests(): Maybe<Result<CasinoQuestsAnswer>>
    fun setCasinoQuests(result: Any)
    fun hasQuests(): Boolean
    /**
     * Each emitted answer's casinoQuests list decides whether quests are shown.
     */
    val casinoQuestsFlow: Flowable<CasinoQuestsAnswer>
}
