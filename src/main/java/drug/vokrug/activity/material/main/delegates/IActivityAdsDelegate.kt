/*
 * Declares one hook that gives a delegate an activity and the FrameLayout that holds a banner.
 */
package drug.vokrug.activity.material.main.delegates

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity

interface IActivityAdsDelegate {
    fun registerAdsDelegate(activity: FragmentActivity, bannerHolder: FrameLayout)
}
