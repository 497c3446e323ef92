/*
 * Renders one geographic record row: the record name, with the first case-insensitive match of the
 * search query in bold, and the parent names below it. Each line is hidden when its text is empty.
 * A row click reports the holder's adapter position to the callback passed in.
 */
package drug.vokrug.geofilter.presentation.adapter

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.StyleSpan
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView

import drug.vokrug.R
import drug.vokrug.geofilter.domain.parentsNames
import drug.vokrug.geofilter.presentation.ViewGeoRecordInfo
import drug.vokrug.uikit.recycler.ViewHolder
import java.util.Locale

class GeoRecordViewHolder(
    itemView: View,
    itemClick: (Int) -> Unit
) : ViewHolder<ViewGeoRecordInfo>(itemView) {

    private val mainText: TextView = itemView.findViewById(R.id.main_text)
    private val subText: TextView = itemView.findViewById(R.id.sub_text)

    init {
        // The adapter position is read when the click happens, not when the holder is created.
        itemView.setOnClickListener { itemClick.invoke(adapterPosition) }
    }

    override fun bind(item: ViewGeoRecordInfo?) {
        val name = item?.geoRecordInfo?.name ?: ""
        val filter = createFilterSpan(name, item?.queryString)
        val parentsNames = item?.geoRecordInfo?.parentsNames ?: ""

        if (parentsNames.isNotEmpty()) {
            subText.text = parentsNames
            subText.visibility = VISIBLE
        } else {
            subText.visibility = GONE
        }

        if (name.isEmpty()) {
            mainText.visibility = GONE
        } else {
            mainText.text = filter
            mainText.visibility = VISIBLE
        }
    }

    private fun createFilterSpan(original: String, query: String?): SpannableString {
        val spannableString = SpannableString(original)
        if (query != null && query.isNotEmpty()) {
            // Both strings are lowercased before searching, so the query "mos" in "Moscow" bolds
            // characters 0 to 3.
            val filterBegin = original.lowercase(Locale.getDefault()).indexOf(query.lowercase(Locale.getDefault()))
            // Lowercasing can change a string's length, so the end of the span is checked against
            // the original string before it is set.
            if (filterBegin >= 0 && (filterBegin + query.length) <= original.length) {
                spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        filterBegin, filterBegin + query.length,
                        SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannableString
    }
}
