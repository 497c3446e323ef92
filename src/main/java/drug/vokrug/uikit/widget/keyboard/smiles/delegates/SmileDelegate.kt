/*
 * Renders one smile cell in a keyboard list. Items that are SmileViewState go to this delegate,
 * which inflates the item layout into a SmileViewHolder. Binding shows the smile's first code and
 * hands taps back to the state's own callback.
 */
package drug.vokrug.uikit.widget.keyboard.smiles.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import drug.vokrug.uikit.R
import drug.vokrug.uikit.databinding.KeyboardSmileItemBinding
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.uikit.widget.keyboard.smiles.SmileViewState

class SmileDelegate : DelegateBase<SmileViewState>() {

    override fun getLayoutId() = R.layout.keyboard_smile_item

    /**
     * The check is by type only, so every SmileViewState is routed here, whatever its contents.
     */
    override fun isForViewType(item: Any): Boolean {
        return item is SmileViewState
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmileViewHolder {
        return SmileViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(getLayoutId(), parent, false)
        )
    }

    /**
     * The cast expects a holder made by this delegate's onCreateViewHolder, which returns a
     * SmileViewHolder.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: SmileViewState) {
        (holder as SmileViewHolder).bind(item)
    }

    class SmileViewHolder(view: View) : DelegateViewHolder(view) {
        private val binding = KeyboardSmileItemBinding.bind(view)

        fun bind(viewState: SmileViewState) {
            // Only the first entry of codes is shown. An empty codes list makes this index throw.
            binding.smileCode.text = viewState.smile.codes[0]
            // The listener is replaced on every bind, so a recycled cell reports the smile of the
            // state it was last bound to.
            binding.smileCode.setOnClickListener {
                viewState.onItemClick(viewState.smile)
            }
        }
    }
}
