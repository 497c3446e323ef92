/*
 * Shows announcements once, on the first resume that finds a registered activity. Later resumes
 * are skipped by announcementsShown, while buildAnnouncements builds them again with no check.
 * onDestroy removes the observer and calls AnnouncementBuilder.reset.
 */
package drug.vokrug.activity.material.main.delegates

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import drug.vokrug.activity.BaseFragmentActivity
import drug.vokrug.utils.AnnouncementBuilder

class MainActivityAnnouncementsDelegate : IActivityAnnouncementsDelegate, DefaultLifecycleObserver {
    private var activity: BaseFragmentActivity? = null
    private var announcementsShown: Boolean = false

    override fun onResume(owner: LifecycleOwner) {
        if (!announcementsShown) {
            activity?.let {
                AnnouncementBuilder.build(it)
                // The flag is set only when an activity was present, so a resume before
                // registration still allows a later first build.
                announcementsShown = true
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        activity?.lifecycle?.removeObserver(this)
        AnnouncementBuilder.reset()
    }

    override fun registerAnnouncementsDelegate(activity: BaseFragmentActivity) {
        this.activity = activity
        activity.lifecycle?.addObserver(this)
    }

    override fun buildAnnouncements() {
        activity?.let {
            AnnouncementBuilder.build(it)
        }
    }
}
