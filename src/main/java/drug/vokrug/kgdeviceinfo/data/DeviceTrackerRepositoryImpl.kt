/*
 * Exposes device readings and persisted tracker state through one repository. Readings are
 * delegated to IDeviceInfoDataSource, and the flags and user id to IDeviceTrackerDataSource.
 * Because that state lives in preferences, it outlives this user-scoped instance.
 */
package drug.vokrug.kgdeviceinfo.data

import drug.vokrug.annotations.UserScope
import drug.vokrug.kgdeviceinfo.TrackerEvent
import drug.vokrug.kgdeviceinfo.domain.IDeviceInfoDataSource
import drug.vokrug.kgdeviceinfo.domain.IDeviceTrackerDataSource
import drug.vokrug.kgdeviceinfo.domain.IDeviceTrackerRepository

@UserScope
class DeviceTrackerRepositoryImpl(
    private val deviceInfoDataSource: IDeviceInfoDataSource,
    private val preferencesDataSource: IDeviceTrackerDataSource,
) : IDeviceTrackerRepository {

    override fun getVolume(): Int? = deviceInfoDataSource.getVolume()

    override fun getBatteryLevel(): Float? = deviceInfoDataSource.getBatteryLevel()

    /**
     * Charging status comes from the plug state: true when plugged and null when unknown.
     */
    override fun isCharging(): Boolean? = deviceInfoDataSource.isConnected()

    override fun getSignature(): String = deviceInfoDataSource.getSignature()

    override fun getLastUserId(): Long {
        return preferencesDataSource.getUserId()
    }

    override fun setLastUserId(currentUserId: Long) {
        preferencesDataSource.putUserId(currentUserId)
    }

    /**
     * Clears the sent flag of every TrackerEvent, so each reads as not sent until it is set again.
     */
    override fun dropEventCounter() {
        TrackerEvent.values().forEach {
            preferencesDataSource.putEvent(it, false)
        }
    }

    override fun setOnEventInfoSent(event: TrackerEvent, isSent: Boolean) {
        preferencesDataSource.putEvent(event, isSent)
    }

    override fun isOnEventInfoSent(event: TrackerEvent) = preferencesDataSource.getEventTracked(event)
}
