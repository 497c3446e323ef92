/*
 * Maps game download states, game ids and the play call-to-action to localized strings by building
 * L10n keys; an in-progress download passes its percent as a format argument.
 */
package drug.vokrug.system.games

import drug.vokrug.L10n
import drug.vokrug.games.DownloadingState
import drug.vokrug.games.ILocalizer

class Localizer : ILocalizer {
    override fun localizeDownloadingState(state: DownloadingState): String = when (state.state) {
        DownloadingState.State.IN_PROGRESS -> L10n.localize("games_obb_downloading", state.downloadPercent)
        DownloadingState.State.COMPLETE -> L10n.localize("games_obb_complete")
        DownloadingState.State.WAITING_USER -> L10n.localize("games_obb_user_confirm")
        DownloadingState.State.FAILED -> L10n.localize("games_obb_fail")
    }

    /**
     * The key is built from the id, so game id 7 looks up game.name.7.
     */
    override fun localizeGameName(gameId: Int): String = L10n.localize("game.name.$gameId")
    override fun localizedCTA(): String = L10n.localize("game_play")
}
