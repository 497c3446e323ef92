/*
 * Lists GameReference items in a ListAdapter that diffs them with DiffItemCallback. It inflates
 * one game_reference_item per row and hands each GameItemViewHolder its item plus the shared
 * clickAction and enabled lambdas.
 */
package drug.vokrug.games

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

class Adapter(
        private val clickAction: () -> GameState,
        private val enabled: () -> Boolean
) : ListAdapter<GameReference, GameItemViewHolder>(DiffItemCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.game_reference_item, parent, false)

        return GameItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: GameItemViewHolder, position: Int) {
        // The lambdas are passed through without being evaluated, and this adapter never calls
        // them itself.
        holder.bind(getItem(position), clickAction, enabled)
    }
}
