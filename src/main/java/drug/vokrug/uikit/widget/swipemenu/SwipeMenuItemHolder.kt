/*
 * Binds one SwipeMenuItem to a row: background color and click on the whole row, tinted icon on
 * its icon child.
 */
package drug.vokrug.uikit.widget.swipemenu

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.uikit.R
import drug.vokrug.uikit.widget.image.showTintDrawable

class SwipeMenuItemHolder(
    private val root: View
): RecyclerView.ViewHolder(root) {

    fun bind(item: SwipeMenuItem) {
        root.setBackgroundColor(item.backgroundColor)
        // Each bind replaces the earlier listener, so a reused row runs only its newest item's
        // action.
        root.setOnClickListener { item.onClick() }

        // The ?. call skips tinting when the row has no view with that id.
        root.findViewById<AppCompatImageView>(R.id.icon)?.showTintDrawable(item.icon, item.foregroundColor)
    }

    fun onStopUsing() {}
}
