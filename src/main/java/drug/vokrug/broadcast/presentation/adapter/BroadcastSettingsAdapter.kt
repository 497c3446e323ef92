/*
 * Shows each broadcast place code as a two-line row built in code: the broadcast's name over a
 * subtitle that gives its region state. ListAdapter diffs the codes by string equality, while
 * binding reads the broadcast, its region and the location permission at bind time. A tap passes
 * the place code to one of two optional callbacks, chosen by that same bind-time state.
 */
package drug.vokrug.broadcast.presentation.adapter

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.IRegionUseCases
import drug.vokrug.L10n
import drug.vokrug.broadcast.IBroadcastUseCases
import drug.vokrug.location.domain.ILocationUseCases
import drug.vokrug.user.IUserUseCases

/**
 * One row per broadcast place code: the broadcast's name and its region. A tap asks for location
 * permissions when the broadcast picks its region automatically and they are not granted yet;
 * otherwise it opens the region choice.
 */
class BroadcastSettingsAdapter(
    private val context: Context,
    private val broadcastUseCases: IBroadcastUseCases,
    private val userUseCases: IUserUseCases,
    private val regionUseCases: IRegionUseCases,
    private val locationUseCases: ILocationUseCases,
    private val onChooseRegionClick: ((String) -> Unit)?,
    private val onRequestPermissionsClick: ((String) -> Unit)?
) : ListAdapter<String, BroadcastSettingsAdapter.ViewHolder>(object : DiffUtil.ItemCallback<String>() {
    /**
     * A code is both the identity and the whole content of a row, so the diff never sees a change
     * inside a row; a new region or a granted permission shows only once the row is bound again.
     */
    override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
}) {

    class ViewHolder(val root: LinearLayout, val title: TextView, val subtitle: TextView) : RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * 16 dp turned into pixels for the screen density; at density 2.0 this gives 32 px at the
         * sides and 16 px at top and bottom (padding / 2).
         */
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics).toInt()
        val title = TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f) }
        val subtitle = TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f) }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding / 2, padding, padding / 2)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(title)
            addView(subtitle)
        }
        return ViewHolder(root, title, subtitle)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val placeCode = getItem(position)
        // Null for an unknown place code, which then gets the choose-region text and a tap that
        // opens the region choice.
        val broadcast = broadcastUseCases.getBroadcast(placeCode)
        holder.title.text = broadcastUseCases.getBroadcastName(placeCode)
        // Computed once per bind and captured by the click listener, so a tap acts on the
        // permission state seen at bind time, not at tap time.
        val needPermissions = broadcast != null && broadcast.auto && !locationUseCases.getPermissionsGrantedNow()
        // The permission prompt wins over a known region; the region name shows only when
        // hasRegion is set.
        holder.subtitle.text = when {
            needPermissions -> L10n.localize("broadcast_detect_region")
            broadcast != null && broadcast.hasRegion -> regionUseCases.getRegionName(broadcast.regionCode)
            else -> L10n.localize("broadcast_choose_region")
        }
        // The listener is replaced on every bind, so a recycled holder always reports its current
        // place code; with a null callback the tap does nothing.
        holder.root.setOnClickListener {
            if (needPermissions) {
                onRequestPermissionsClick?.invoke(placeCode)
            } else {
                onChooseRegionClick?.invoke(placeCode)
            }
        }
    }
}
