/*
 * Keeps the latest quests answer in memory and replays it to each new subscriber. It starts as an
 * empty answer with time 0, is replaced on each set call, and its stream completes on destroy.
 */
package com.lannetia.offerwall.data.casino

import drug.vokrug.dagger.IDestroyable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.Flowable

class CasinoQuestsLocalDataSource : IDestroyable {
    private val casinoQuestsProcessor = BehaviorProcessor.createDefault(CasinoQuestsAnswer(0L, emptyList()))

    override fun destroy() {
        casinoQuestsProcessor.onComplete()
    }

    fun getCasinoQuestsFlow(): Flowable<CasinoQuestsAnswer> {
        return casinoQuestsProcessor
    }

    fun getCasinoQuests(): CasinoQuestsAnswer {
        // The processor is seeded, so its value is null only after completion; the fallback then
        // matches the initial empty answer.
        return casinoQuestsProcessor.value ?: CasinoQuestsAnswer(0, emptyList())
    }

    fun setCasinoQuests(casinoQuestsAnswer: CasinoQuestsAnswer) {
        casinoQuestsProcessor.onNext(casinoQuestsAnswer)
    }
}
