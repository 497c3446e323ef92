package com.lannetia.offerwall.domain.casino

import com.lannetia.offerwall.data.casino.CasinoQuestsAnswer
import yl.h
import yl.m_2

interface ICasinoQuestsRepository {
    fun requestCasinoQuests(): m_2
    fun setCasinoQuests(result: Any)
    fun hasQuests(): Boolean
    /**
     * Each emitted answer's casinoQuests list decides whether quests are shown.
     */
    val casinoQuestsFlow: h<CasinoQuestsAnswer>
}
