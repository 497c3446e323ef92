/*
 * Binds one RecyclerView game entry to its name, banner, call-to-action and icon, logs a banner
 * impression on every bind, and, when enabled, starts the game on click before logging the click.
 */
package drug.vokrug.games

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class GameItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    fun bind(item: GameReference, onClick: () -> GameState, enabled: () -> Boolean) {
        view.findViewById<TextView>(R.id.name).text = GamesAPI.localizer?.localizeGameName(item.gid)

        view.findViewById<ImageView>(R.id.banner).setImageResource(item.bannerResId)

        val cta = view.findViewById<TextView>(R.id.cta)
        cta.text = GamesAPI.localizer?.localizedCTA()

        // This is evaluated once per bind, and the click listener uses this snapshot, so a later
        // change needs a rebind.
        val enabled = enabled()
        cta.isEnabled = enabled

        view.findViewById<ImageView>(R.id.icon).setImageResource(item.iconResId)

        GamesAPI.statsCollector?.showBanner(item.gid)

        view.setOnClickListener {
            if (enabled) {
                val state = onClick()
                startGame(item, state, it.context)
                GamesAPI.statsCollector?.clickBanner(item.gid)
            }
        }
    }

}
