/*
 * Shows Config entries in a RecyclerView with one inflated item layout per holder, and passes each
 * item along with the current search text to the holder, which highlights the match.
 */
package drug.vokrug.debug

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import drug.vokrug.R
import drug.vokrug.config.Config

class ConfigAdapter(diffCallback: DiffUtil.ItemCallback<Config>) : ListAdapter<Config, ConfigViewHolder>(diffCallback) {
    /**
     * The list screen sets this before resubmitting; holders read it only when they are next
     * bound.
     */
    var searchValue = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConfigViewHolder {
        val v = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_config_editor, parent, false)
        return ConfigViewHolder(v)
    }

    override fun onBindViewHolder(holder: ConfigViewHolder, position: Int) {
        holder.bind(getItem(position), searchValue)
    }
}
