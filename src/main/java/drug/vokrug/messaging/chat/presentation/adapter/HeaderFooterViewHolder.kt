/*
 * Abstract ViewHolder whose subclasses fill their view through a bind() that takes no arguments.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View

abstract class HeaderFooterViewHolder(root: View) : ViewHolder(root) {

    abstract fun bind()
}
