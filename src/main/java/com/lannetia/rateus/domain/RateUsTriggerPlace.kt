/*
 * Screen places that a trigger config can name. Config strings map back to entries, with Undefined
 * as the catch-all.
 */
package com.lannetia.rateus.domain

enum class RateUsTriggerPlace(val placeName: String) {
    Undefined("undefined"),
    MainScreen("main_screen"),
    StreamingTab("streaming_tab"),
    ChatListTab("chat_list_tab");

    companion object {
        fun findByName(name: String): RateUsTriggerPlace {
            // Matching is exact and case-sensitive.
            return RateUsTriggerPlace.values().firstOrNull { it.placeName == name } ?: Undefined
        }
    }
}
