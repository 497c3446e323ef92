/*
 * Carries the launch option of whether a game uses test servers.
 */
package drug.vokrug.games

data class GameState(val testServers: Boolean)
