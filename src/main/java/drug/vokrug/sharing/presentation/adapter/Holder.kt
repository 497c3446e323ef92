/*
 * Base holder whose bind does nothing, used directly for loader rows.
 */
package drug.vokrug.sharing.presentation.adapter

import android.view.View
import drug.vokrug.uikit.recycler.ViewHolder

open class Holder(view: View) : ViewHolder<ShareBsListItemBase>(view) {

    override fun bind(item: ShareBsListItemBase?) {

    }
}
