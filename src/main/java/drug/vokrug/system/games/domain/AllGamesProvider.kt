/*
 * Builds the list of games to show by taking the game ids from GamesConfig in their configured
 * order and keeping only those that also appear in allGames.
 */
package drug.vokrug.system.games.domain

import bo.IllegalDataException
import drug.vokrug.games.GameReference
import drug.vokrug.games.IAllGamesProvider
import drug.vokrug.system.games.GamesConfig

class AllGamesProvider : IAllGamesProvider {

    override fun getAllGames(): List<GameReference> {
        val config = GamesConfig.create()
        return runCatching {
            // Kotlin's intersect keeps the order of gamesOrder and drops repeats and unknown ids,
            // so [1, 15, 99, 1] yields the games with gid 1 and 15. Any exception here gives an
            // empty list instead.
            config.gamesOrder.intersect(allGames.map { it.gid })
                .map { gid -> allGames.firstOrNull { it.gid == gid } ?: throw IllegalDataException("wrong game id in GamesConfig") }
        }.getOrElse { emptyList() }
    }
}
