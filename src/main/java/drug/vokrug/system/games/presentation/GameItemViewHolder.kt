/*
 * Fills one game row from a GameReference and sends taps to a click callback supplied by the
 * adapter. Three constructor values, shared by every row the adapter creates, control the bonus
 * area. Both the whole row and its call-to-action button pass the same callback a weak reference
 * to the row's context and the game id. If the callback throws a ClassNotFoundException, it is
 * logged instead of propagating.
 */
package drug.vokrug.system.games.presentation

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.L10n
import drug.vokrug.crash.CrashCollector
import drug.vokrug.databinding.ViewHolderGameItemBinding
import drug.vokrug.games.GameReference
import drug.vokrug.setOnDebouncedClickListener
import java.lang.ref.WeakReference

@StabilityInferred(parameters = 0)
class GameItemViewHolder(
    private val binding: ViewHolderGameItemBinding,
    private val bonusChips: String,
    private val casinoFirstEntry: Boolean,
    private val displayBonusChipsAmount: Boolean,
    private val onClickAction: (WeakReference<Context>, Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: GameReference) {
        with(binding) {
            // The name key is built from the game id, so gid 3 looks up "game.name.3".
            name.text = L10n.localize("game.name.${item.gid}")
            banner.setImageResource(item.bannerResId)
            cta.text = L10n.localize("game_play")
            icon.setImageResource(item.iconResId)
            // The group shows only when both hold. For example, bonusChips "500" with
            // casinoFirstEntry false hides it, and so does an empty bonusChips with
            // casinoFirstEntry true.
            chipsBonusGroup.isVisible =
                bonusChips.isNotEmpty() && casinoFirstEntry
            // With the amount flag off, the group can still be visible but with blank amount text.
            chipsBonus.text = if (displayBonusChipsAmount) bonusChips else ""
            chipsCaption.text = L10n.localize("casino_newcomers_bonus_caption")
            // The row and the button share the same handler body, so a tap on either launches the
            // same game.
            root.setOnDebouncedClickListener {
                try {
                    onClickAction(WeakReference(itemView.context), item.gid)
                } catch (e: ClassNotFoundException) {
                    CrashCollector.logException(e)
                }
            }
            cta.setOnDebouncedClickListener {
                try {
                    onClickAction(WeakReference(itemView.context), item.gid)
                } catch (e: ClassNotFoundException) {
                    CrashCollector.logException(e)
                }
            }
        }
    }
}
