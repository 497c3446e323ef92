package drug.vokrug.uikit.bottomsheet.actionlist.presentation

import android.app.Activity
import nq.a_2

open class DaggerFloatingBSDialogFragment : FloatingBSDialogFragment() {

    override fun onAttach(activity: Activity) {
        // Runs ahead of super.onAttach, so it finishes before the base attach logic.
        a_2.j(this)
        super.onAttach(activity)
    }
}
