package com.lannetia.stat.domain

/**
 * Product analytics events (AppMetrica and the like).
 */
interface IStatUseCases {

    /**
     * Both reportEvent forms send every call; only reportRecurringEvent limits how often an event
     * goes out.
     */
    fun reportEvent(eventName: String, value: String)

    fun reportEvent(eventName: String, attributes: Map<String, Any>)

    /**
     * An event that happens again and again (a post, a message): its occurrences are counted, and
     * only the first [limit] of them are reported.
     */
    fun reportRecurringEvent(eventName: String, value: String, limit: Int = 1)
}
