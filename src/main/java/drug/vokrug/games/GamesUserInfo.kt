/*
 * Holds one games user's name, ID, last login time and invitable value.
 */
package drug.vokrug.games

data class GamesUserInfo(val Name: String, val ID: String, val LastLogin: Long, val Invitable: Int)
