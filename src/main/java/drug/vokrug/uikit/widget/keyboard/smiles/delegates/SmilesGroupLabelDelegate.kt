/*
 * Renders a group header row in the smiles list. SmilesGroupLabelViewState items are inflated into
 * a SmilesGroupViewHolder. Its bind shows either the group title or a plain divider, never both.
 */
package drug.vokrug.uikit.widget.keyboard.smiles.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import drug.vokrug.uikit.R
import drug.vokrug.uikit.databinding.KeyboardSmilesGroupItemBinding
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.uikit.widget.keyboard.smiles.SmilesGroupLabelViewState

class SmilesGroupLabelDelegate : DelegateBase<SmilesGroupLabelViewState>() {

    override fun getLayoutId() = R.layout.keyboard_smiles_group_item

    /**
     * The match is by type alone, so each SmilesGroupLabelViewState lands here, even one with an
     * empty title.
     */
    override fun isForViewType(item: Any): Boolean {
        return item is SmilesGroupLabelViewState
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        return SmilesGroupViewHolder(
            LayoutInflater.from(parent.context).inflate(
                getLayoutId(),
                parent,
                false
            )
        )
    }

    /**
     * The cast expects a holder made by this delegate's onCreateViewHolder, which returns a
     * SmilesGroupViewHolder.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: SmilesGroupLabelViewState) {
        (holder as SmilesGroupViewHolder).bind(item)
    }

    class SmilesGroupViewHolder(view: View) : DelegateViewHolder(view) {
        private val binding = KeyboardSmilesGroupItemBinding.bind(itemView)

        /**
         * The title alone decides the look. A non-empty title such as "Animals" shows the label
         * and hides the divider. An empty title hides the label and shows only the divider, so a
         * nameless group still gets a visual break.
         */
        fun bind(viewState: SmilesGroupLabelViewState) {
            binding.smileGroupLabel.text = viewState.title
            binding.smileGroupLabel.isVisible = viewState.title.isNotEmpty()
            binding.dividerView.isVisible = viewState.title.isEmpty()
        }
    }
}
