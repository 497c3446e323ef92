/*
 * Shows a row of preset diamond amounts followed by one trailing other chip, and keeps at most one
 * preset selected. The entered amount decides which preset starts selected; clicks move the
 * selection locally, then the view holder notifies the listener.
 */
package drug.vokrug.video.presentation.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView


import drug.vokrug.L10n
import drug.vokrug.uikit.R
import drug.vokrug.uikit.widget.ChipView

import java.util.Locale

class DiamondChipsAdapter(
    private var showcase: Array<String>,
    private var enteredAmount: String,
    private val chipOnClickListener: IChipOnClickListener
) : RecyclerView.Adapter<DiamondChipViewHolder>() {

    /**
     * Chip and position of the selected preset; null and -1 mean none, which is also the state
     * after the other chip is clicked.
     */
    private var lastChecked: ChipView? = null
    private var lastCheckedPos = -1

    /**
     * One extra slot for the other chip: with 3 presets the count is 4, and position 3 is that
     * chip.
     */
    override fun getItemCount(): Int = showcase.size + 1

    override fun getItemViewType(position: Int): Int = if (position == showcase.size) 1 else 0

    fun updateData(
        showcase: Array<String>,
        enteredAmount: String
    ) {
        this.showcase = showcase
        this.enteredAmount = enteredAmount
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DiamondChipViewHolder, position: Int) {
        val chipView = holder.itemView as ChipView
        // Only a preset equal to enteredAmount is selected; for example, presets 10, 50 and 100
        // with entered 50 select position 1.
        lastCheckedPos = if (position < showcase.size && enteredAmount == showcase[position]) {
            position
        } else {
            -1
        }
        chipView.isSelected = (position == lastCheckedPos)
        if (chipView.isSelected) {
            lastChecked = chipView
        }
        if (position != showcase.size) {
            holder.bind(
                isPreset = true,
                text = showcase[position],
                action = {
                    if (!chipView.isSelected) {
                        lastChecked?.isSelected = false
                        chipView.isSelected = true
                        lastChecked = chipView
                        enteredAmount = showcase[position]
                        lastCheckedPos = position
                    }
                }
            )
        } else {
            holder.bind(
                isPreset = false,
                text = " ${L10n.localize("preference_other").uppercase(Locale.ROOT)}",
                action = {
                    lastChecked = null
                    lastCheckedPos = -1
                }
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiamondChipViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.viewholder_diamond_chip, parent, false)
        ChipView::class.isInstance(view)
        val chipView = view as ChipView
        // View type 1 is the other chip, which has its left icon hidden.
        if (viewType == 1) {
            chipView.findViewById<AppCompatImageView>(R.id.left_icon).visibility = View.GONE
        }
        return DiamondChipViewHolder(chipView, chipOnClickListener)
    }

}
