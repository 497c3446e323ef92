package com.lannetia.stat.domain

import android.app.Application

/**
 * Where analytics events go, and how many times each event name has been counted.
 */
interface IStatRepository {
    fun reportEvent(eventName: String, attributes: Map<String, Any>)

    fun trackingSessions(application: Application)

    fun reportEvent(eventName: String, value: String)

    /**
     * incrementEventCount and getEventCount keep one counter per event name; recurring events read
     * it.
     */
    fun incrementEventCount(eventName: String)

    fun getEventCount(eventName: String): Int
}
