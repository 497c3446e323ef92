/*
 * Adapts a list of GameReference items into GameItemViewHolder rows, comparing items with
 * DiffItemCallback. At construction it picks one click handler for all rows: startGame when the
 * casino feature is installed, otherwise goToLoadFragment, which hands the game id to the caller's
 * callback. startGame loads the launcher class by name on first use and caches it in
 * casinoLauncher for later taps. If loading fails, it logs the error, shows a toast, and skips the
 * launch because the cache stays null.
 */
package drug.vokrug.system.games.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.L10n
import drug.vokrug.crash.CrashCollector
import drug.vokrug.databinding.ViewHolderGameItemBinding
import drug.vokrug.games.DiffItemCallback
import drug.vokrug.games.GameReference
import drug.vokrug.games.ICasinoLauncher
import java.lang.ref.WeakReference

@StabilityInferred(parameters = 0)
class GameListAdapter(
    private val kamaToken: String,
    isCasinoInstalled: Boolean,
    private val bonusChips: String,
    private val displayBonusChipsAmount: Boolean,
    private val casinoFirstEntry: Boolean,
    private val goToGamesLoadFragment: (gameId: Int) -> Unit
) : ListAdapter<GameReference, GameItemViewHolder>(DiffItemCallback()) {

    /**
     * Chosen once from a constructor value that is not stored. Every holder receives whatever this
     * field holds, so a later change in install state does not switch handlers for this adapter.
     */
    private var onClickAction: (WeakReference<Context>, Int) -> Unit = if (isCasinoInstalled) {
        this::startGame
    } else {
        this::goToLoadFragment
    }

    private var binding: ViewHolderGameItemBinding? = null
    private var casinoLauncher: ICasinoLauncher? = null

    /**
     * The context is ignored; the parameter exists only so this matches the onClickAction
     * signature.
     */
    fun goToLoadFragment(context: WeakReference<Context>, gid: Int) {
        goToGamesLoadFragment(gid)
    }

    fun startGame(context: WeakReference<Context>, gid: Int) {
        // Because the cache stays null after a failed load, each later tap tries Class.forName
        // again.
        if (casinoLauncher == null) {
            try {
                val clazz = Class.forName("drug.vokrug.games.CasinoLauncher")
                casinoLauncher = clazz.newInstance() as ICasinoLauncher
            } catch (e: ClassNotFoundException) {
                CrashCollector.logException(e)
                // The weak reference may already be cleared, in which case the toast is skipped
                // but the error is still logged.
                context.get()?.let { safeContext ->
                    Toast.makeText(safeContext, L10n.localize("games_launch_error"), Toast.LENGTH_LONG).show()
                }
            }
        }
        // The game id is passed as a string, together with the token and the fixed "GameList"
        // string.
        casinoLauncher?.startGame(
            context,
            kamaToken,
            gid.toString(),
            "GameList"
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameItemViewHolder {
        // Each call replaces the stored binding, so this field only refers to the most recently
        // inflated row, while each holder keeps its own binding.
        binding = ViewHolderGameItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GameItemViewHolder(
            binding = binding!!,
            bonusChips = bonusChips,
            casinoFirstEntry = casinoFirstEntry,
            displayBonusChipsAmount = displayBonusChipsAmount,
            onClickAction = onClickAction
        )
    }

    override fun onBindViewHolder(holder: GameItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Drops the adapter's reference to the last inflated row once the adapter leaves the
        // RecyclerView.
        binding = null
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
