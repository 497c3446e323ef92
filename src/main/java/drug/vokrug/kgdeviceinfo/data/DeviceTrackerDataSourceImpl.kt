/*
 * Stores tracker state in preferences: one boolean flag per TrackerEvent and the last user id, all
 * under keys that start with tracker.v2.
 */
package drug.vokrug.kgdeviceinfo.data

import drug.vokrug.annotations.ApplicationScope
import drug.vokrug.kgdeviceinfo.TrackerEvent
import drug.vokrug.kgdeviceinfo.domain.IDeviceTrackerDataSource
import drug.vokrug.prefs.data.IPreferenceDataSource

@ApplicationScope
class DeviceTrackerDataSourceImpl(
    private val preferencesDataSource: IPreferenceDataSource
) : IDeviceTrackerDataSource {

    companion object {
        const val TRACKER_PREFIX = "tracker.v2."
        const val USER_ID = "userId"
    }

    /**
     * Example: SEND_MESSAGE maps to the key tracker.v2.firstMessage.
     */
    private fun getEventKey(event: TrackerEvent): String = "$TRACKER_PREFIX${event.type}"

    private val userIdKey get() = "$TRACKER_PREFIX$USER_ID"

    override fun putEvent(event: TrackerEvent, value: Boolean) {
        preferencesDataSource.putBoolean(getEventKey(event), value)
    }

    /**
     * An event that was never stored reads as false.
     */
    override fun getEventTracked(event: TrackerEvent): Boolean {
        return preferencesDataSource.getBoolean(getEventKey(event), false)
    }

    override fun putUserId(userId: Long) {
        preferencesDataSource.put(userIdKey, userId)
    }

    /**
     * Returns 0L when no id has been stored.
     */
    override fun getUserId(): Long {
        return preferencesDataSource.get(userIdKey, 0L)
    }

}
