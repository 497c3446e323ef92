/*
 * Persists the last user id and a boolean flag per tracker event, read and written separately.
 */
package drug.vokrug.kgdeviceinfo.domain

import drug.vokrug.kgdeviceinfo.TrackerEvent

interface IDeviceTrackerDataSource {

    fun getUserId(): Long

    fun getEventTracked(event: TrackerEvent): Boolean

    fun putEvent(event: TrackerEvent, value: Boolean)

    fun putUserId(userId: Long)
}
