/*
 * Recycler adapter for paid rating rows; it inflates one row layout and wraps it in
 * PaidRatingItemViewHolder.
 */
package drug.vokrug.activity.rating

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.R
import drug.vokrug.uikit.recycler.RecyclerViewAdapter
import drug.vokrug.uikit.recycler.ViewHolder

@StabilityInferred(parameters = 0)
class PaidRatingAdapter(context: Context) : RecyclerViewAdapter<PaidRatingItem>(context) {

    /**
     * Created once from the constructor's context and reused for every holder.
     */
    private val inflater = LayoutInflater.from(context)

    /**
     * Both view type -2 and any other type get the same layout and holder, so a row looks the same
     * whatever type the base adapter asks for.
     */
    override fun createDataViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<*> {
        val viewHolder: ViewHolder<*>
        if (viewType == -2) {
            // Passing false for attachToRoot applies the parent's layout params but leaves
            // attaching the view to the RecyclerView.
            val parentView = inflater.inflate(R.layout.paid_rating_item_layout, parent, false)
            viewHolder = PaidRatingItemViewHolder(parentView)
        } else {
            val parentView = inflater.inflate(R.layout.paid_rating_item_layout, parent, false)
            viewHolder = PaidRatingItemViewHolder(parentView)
        }
        return viewHolder
    }
}
