/*
 * Declares storage for the device tracker: last user id, per-event sent flags with a counter
 * reset, a signature, and nullable device readings.
 */
package drug.vokrug.kgdeviceinfo.domain

import drug.vokrug.kgdeviceinfo.TrackerEvent

interface IDeviceTrackerRepository {

    fun getLastUserId(): Long
    fun setLastUserId(currentUserId: Long)

    fun isOnEventInfoSent(event: TrackerEvent): Boolean
    fun setOnEventInfoSent(event: TrackerEvent, isSent: Boolean)
    fun dropEventCounter()
    fun getSignature(): String

    fun getVolume(): Int?
    fun getBatteryLevel(): Float?
    fun isCharging(): Boolean?
}
