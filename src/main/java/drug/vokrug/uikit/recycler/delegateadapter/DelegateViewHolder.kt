package drug.vokrug.uikit.recycler.delegateadapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The holder every delegate of a [CompositeListAdapter] hands out; delegates subclass it to keep
 * their own view lookups.
 */
open class DelegateViewHolder(view: View) : RecyclerView.ViewHolder(view)
