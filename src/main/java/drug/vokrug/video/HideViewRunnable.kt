/*
 * Runnable that hides a TextView when run, and the view keeps its layout space.
 */
package drug.vokrug.video

import android.view.View
import android.widget.TextView

internal class HideViewRunnable(
	private val view: TextView
) : Runnable {

		override fun run() {
			view.visibility = View.INVISIBLE
		}
}
