/*
 * Declares two entry points that start tracking of a TrackerEvent.
 */
package drug.vokrug.kgdeviceinfo

interface IDeviceTrackerUseCases {
    fun startTrack(event: TrackerEvent)
    fun startTrackOnce(event: TrackerEvent)
}
