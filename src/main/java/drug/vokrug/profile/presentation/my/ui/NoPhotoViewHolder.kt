/*
 * Holds the tile that adds a photo and wires its click to a listener.
 */
package drug.vokrug.profile.presentation.my.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class NoPhotoViewHolder(view: View): RecyclerView.ViewHolder(view) {
    fun bindView(listener: View.OnClickListener?) {
        itemView.setOnClickListener(listener)
    }
}
