/*
 * Contract that returns every known game as a list of GameReference.
 */
package drug.vokrug.games

interface IAllGamesProvider {
    fun getAllGames() : List<GameReference>
}
