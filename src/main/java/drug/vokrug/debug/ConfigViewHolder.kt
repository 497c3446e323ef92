/*
 * Binds one Config row: the key with its first case-sensitive match of the search text highlighted
 * in yellow, the config's string value, and an icon shown only when a local override exists.
 * Tapping the row opens the edit screen.
 */
package drug.vokrug.debug

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.config.Config
import drug.vokrug.databinding.ItemConfigEditorBinding

/**
 * ViewHolder для элемента списка конфигов.
 */
class ConfigViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
    private val binding = ItemConfigEditorBinding.bind(root)

    fun bind(item: Config, searchValue: String) {
        val spannable = SpannableString(item.confKey)

        if (searchValue.isNotEmpty()) {
            // Finds only the first occurrence and is case-sensitive; e.g. "id" in "user_id_id"
            // highlights indexes 5 to 7.
            val startIndex = spannable.indexOf(searchValue)
            if (startIndex >= 0) {
                spannable.setSpan(BackgroundColorSpan(Color.YELLOW),
                        startIndex, startIndex + searchValue.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
        binding.name.text = spannable

        binding.value.text = item.string
        binding.image.visibility = if (Config.hasLocalConfig(item)) View.VISIBLE else View.GONE
        // The listener is replaced on every bind, so a recycled row opens the item it currently
        // shows.
        binding.root.setOnClickListener { onItemClick(item, binding, it) }
    }

    private fun onItemClick(config: Config, binding: ItemConfigEditorBinding, view: View) {
        binding.root.context.run {
            ConfigEditActivity.start(config, this)
        }
    }
}
