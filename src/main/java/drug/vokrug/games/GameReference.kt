/*
 * Holds a game id with its icon and banner resource ids.
 */
package drug.vokrug.games

data class GameReference(
        val gid: Int,
        val iconResId: Int,
        val bannerResId: Int)
