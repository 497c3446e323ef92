/*
 * Passes reports and session tracking straight to the data source and keeps per-event counts in
 * that source's mutable map.
 */
package com.lannetia.stat.data

import android.app.Application

import com.lannetia.stat.domain.IStatRepository

class StatRepositoryImpl(private val dataSource: IStatDataSource) : IStatRepository {
    override fun reportEvent(eventName: String, attributes: Map<String, Any>) {
        dataSource.reportEvent(eventName, attributes)
    }

    override fun trackingSessions(application: Application) {
        dataSource.trackingSessions(application)
        
    }

    override fun reportEvent(eventName: String, value: String) {
        dataSource.reportEvent(eventName, value)
    }

    override fun incrementEventCount(eventName: String) {
        // A name never counted reads 0, so its first increment stores 1; getEventCount uses the
        // same 0 default.
        val count = dataSource.eventCount[eventName] ?: 0
        dataSource.eventCount[eventName] = count.inc()
    }

    override fun getEventCount(eventName: String): Int {
        return dataSource.eventCount[eventName] ?: 0
    }
}
