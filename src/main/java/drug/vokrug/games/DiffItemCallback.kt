package drug.vokrug.games

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff for the games list: a game is the same item when its gid matches, and its content is the
 * same when every field of the reference matches.
 */
class DiffItemCallback : DiffUtil.ItemCallback<GameReference>() {
    /**
     * Matching by gid lets a changed game update in place instead of being removed and reinserted.
     */
    override fun areItemsTheSame(oldItem: GameReference, newItem: GameReference): Boolean =
        oldItem.gid == newItem.gid

    override fun areContentsTheSame(oldItem: GameReference, newItem: GameReference): Boolean =
        oldItem == newItem
}
