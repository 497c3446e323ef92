/*
 * Fragment sheet that has Dagger inject its members before super.onAttach runs.
 */
package drug.vokrug.uikit.bottomsheet.actionlist.presentation

import android.app.Activity
import dagger.android.support.AndroidSupportInjection

open class DaggerFloatingBSDialogFragment : FloatingBSDialogFragment() {

    override fun onAttach(activity: Activity) {
        AndroidSupportInjection.inject(this)
        super.onAttach(activity)
    }
}
