package com.lannetia.offerwall.data.casino

import drug.vokrug.dagger.IDestroyable
import vm.b
import yl.h

class CasinoQuestsLocalDataSource : IDestroyable {
    /**
     * Starts with an empty answer and zero time.
     */
    private val casinoQuestsProcessor = b.m0(CasinoQuestsAnswer(0L, emptyList()))

    override fun destroy() {
        casinoQuestsProcessor.onComplete()
    }

    fun getCasinoQuestsFlow(): h<CasinoQuestsAnswer> {
        return casinoQuestsProcessor
    }

    fun getCasinoQuests(): CasinoQuestsAnswer {
        // Falls back to the same empty answer when n0 yields null.
        return casinoQuestsProcessor.n0() ?: CasinoQuestsAnswer(0, emptyList())
    }

    fun setCasinoQuests(casinoQuestsAnswer: CasinoQuestsAnswer) {
        casinoQuestsProcessor.onNext(casinoQuestsAnswer)
    }
}
