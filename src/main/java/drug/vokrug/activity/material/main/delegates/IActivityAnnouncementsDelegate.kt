/*
 * Contract for hooking announcement display into an activity and building announcements on demand.
 */
package drug.vokrug.activity.material.main.delegates

import drug.vokrug.activity.BaseFragmentActivity

interface IActivityAnnouncementsDelegate {
    fun registerAnnouncementsDelegate(activity: BaseFragmentActivity)
    fun buildAnnouncements()
}
