/*
 * Event and session reporting plus a per-name counter map that StatRepositoryImpl reads and
 * mutates directly.
 */
package com.lannetia.stat.data

import android.app.Application

interface IStatDataSource {
    fun reportEvent(eventName: String, attributes: Map<String, Any>)
    fun trackingSessions(application: Application)
    fun reportEvent(eventName: String, value: String)

    val eventCount: MutableMap<String, Int>
}
