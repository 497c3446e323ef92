/*
 * Collects dialogs through addDialog and declares dismissAllBs, which acts through a given
 * FragmentManager.
 */
package drug.vokrug.video.presentation.navigation

import android.app.Dialog
import androidx.fragment.app.FragmentManager

interface IVideoStreamWeakDialogsNavigator {

    fun addDialog(dialog: Dialog)

    fun dismissAllBs(fm: FragmentManager)
}
