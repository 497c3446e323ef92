/*
 * RecyclerView adapter for the list of search parameters. setupAdapter swaps in a new list of item
 * states. Each row is inflated from a view binding and filled from its state, and tapping a row
 * reports that row's Field to onClick. Depending on its type, a row shows either an add-parameter
 * marker or a reply label.
 */
package drug.vokrug.search.presentation.searchusersparams

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.L10n
import drug.vokrug.account.domain.Field
import drug.vokrug.search.databinding.ViewHolderSearchUsersParamsBinding
import drug.vokrug.search.presentation.searchusersparams.model.SearchUsersItemViewState
import drug.vokrug.setVisibility

class SearchUsersParamsAdapter(
        private val onClick: (Field) -> Unit
) : RecyclerView.Adapter<SearchUsersParamsAdapter.SearchUsersParamsViewHolder>() {

    private var items: List<SearchUsersItemViewState> = emptyList()

    /**
     * Holds only the most recently inflated binding. Each view holder keeps its own reference, and
     * this one is cleared when the adapter is detached from its RecyclerView.
     */
    private var binding: ViewHolderSearchUsersParamsBinding? = null

    override fun getItemCount() = items.size

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        binding = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    fun setupAdapter(items: List<SearchUsersItemViewState>) {
        this.items = items
        // Every row is rebound, with no per-item change tracking.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SearchUsersParamsViewHolder, position: Int) {
        holder.onBind(items[position])
        // The position is captured when the row is bound, and items is read only when the tap
        // happens.
        holder.itemView.setOnClickListener { onClick.invoke(items[position].field) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchUsersParamsViewHolder {
        binding = ViewHolderSearchUsersParamsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
        return SearchUsersParamsViewHolder(binding!!)
    }

    inner class SearchUsersParamsViewHolder(
            private val binding: ViewHolderSearchUsersParamsBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The reply label is set once per holder, not on each bind.
            binding.reply.text = L10n.localize("action_reply")
        }

        fun onBind(item: SearchUsersItemViewState) = with(binding) {
            icon.setImageResource(item.iconRes)
            title.setText(item.title)
            title.setTextColor(ContextCompat.getColor(itemView.context, item.titleColor))
            // Types other than PARAM and QUESTION hide both markers.
            addParam.setVisibility(item.type == SearchUsersItemViewState.Type.PARAM)
            reply.setVisibility(item.type == SearchUsersItemViewState.Type.QUESTION)
        }
    }
}
