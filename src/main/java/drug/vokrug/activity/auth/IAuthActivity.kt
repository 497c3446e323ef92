/*
 * Gives callers the host activity's back press, current auth fragment and window.
 */
package drug.vokrug.activity.auth

import android.view.Window
import androidx.fragment.app.Fragment

interface IAuthActivity {
    fun onBackPressed()

    fun getAuthFragment(): Fragment?

    fun getWindow(): Window
}
