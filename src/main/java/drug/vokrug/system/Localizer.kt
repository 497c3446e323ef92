/*
 * Supplies game texts through L10n keys, so game id 7 looks up "game.name.7".
 */
package drug.vokrug.system

import drug.vokrug.L10n
import drug.vokrug.games.ILocalizer

class Localizer : ILocalizer {
    override fun localizeGameName(gameId: Int): String =
            L10n.localize("game.name.$gameId")

    override fun localizedCTA(): String =
            L10n.localize("game_play")
}
