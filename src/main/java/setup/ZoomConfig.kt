package setup

import android.app.Activity
import android.view.ViewGroup

/**
 * Where a zoomed image is shown while the user pinches it (ImageView.enableZoom): over the decor
 * view of [activity]'s window. [kind] and [dialog] are the tags enableZoom passes (21, false:
 * an activity window, not a dialog's).
 */
class ZoomConfig(val kind: Int, val dialog: Boolean) {

    /**
     * While this is null, decorView is null and the zoomed copy has nowhere to go.
     */
    var activity: Activity? = null

    /** The window's decor view the zoomed copy and its shadow are added to, or null without an activity. */
    val decorView: ViewGroup?
        get() = activity?.window?.decorView as? ViewGroup
}
