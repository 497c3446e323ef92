/*
 * Base RecyclerView holder that exposes the inflated item view to subclasses as root.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class ViewHolder(val root: View) : RecyclerView.ViewHolder(root)
