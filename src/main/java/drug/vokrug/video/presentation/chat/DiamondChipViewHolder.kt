/*
 * Binds one chip's label and click handling; on click it runs the caller's action first, then
 * reports either the preset amount text or the other choice to the shared listener.
 */
package drug.vokrug.video.presentation.chat

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import drug.vokrug.video.R

class DiamondChipViewHolder(private val root: View,
                            private val chipOnClickListener: IChipOnClickListener) : RecyclerView.ViewHolder(root) {

    private val textView = root.findViewById<AppCompatTextView>(R.id.text)

    fun bind(isPreset: Boolean,
             text: String,
             action: () -> Unit = {}) {
        textView.text = text
        // Each bind replaces the earlier click listener, so a recycled holder only reacts for its
        // latest item.
        root.setOnClickListener {
            action.invoke()
            if (isPreset) {
                chipOnClickListener.onClickPreset(text)
            } else {
                chipOnClickListener.onClickOther()
            }

        }
    }
}
