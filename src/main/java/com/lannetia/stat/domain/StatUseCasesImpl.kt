package com.lannetia.stat.domain

/**
 * Analytics events through the repository. A recurring event is counted on each call and reported
 * while its count stays within the limit.
 */
class StatUseCasesImpl(private val repository: IStatRepository) : IStatUseCases {

    override fun reportEvent(eventName: String, value: String) {
        repository.reportEvent(eventName, value)
    }

    override fun reportEvent(eventName: String, attributes: Map<String, Any>) {
        repository.reportEvent(eventName, attributes)
    }

    override fun reportRecurringEvent(eventName: String, value: String, limit: Int) {
        // Counting comes first, so the first call sees a count of 1. With limit 1 only that call
        // reports; with limit 0 no call ever does.
        repository.incrementEventCount(eventName)
        if (repository.getEventCount(eventName) <= limit) {
            repository.reportEvent(eventName, value)
        }
    }
}
