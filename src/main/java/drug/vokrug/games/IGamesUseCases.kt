/*
 * Declares game availability and placement checks, plus tryStartGame, whose game id may be left
 * out.
 */
package drug.vokrug.games

import androidx.fragment.app.FragmentActivity

interface IGamesUseCases {
    fun isGamesAvailable(): Boolean

    fun isGamesHighlighted(): Boolean

    fun isGameOnMain(): Boolean

    fun tryStartGame(kamaToken: String, activity: FragmentActivity, statSource: String,gid: String ?= null)
}
