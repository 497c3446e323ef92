/*
 * Holds the fixed catalogue of games as GameReference entries, each with a number and two
 * drawables. getAllGames returns this same list instance in declared order, which is not sorted by
 * number.
 */
@file:JvmName("DataSourceKt")

package drug.vokrug.games

/**
 * Built once at file load, and the order here is the order callers receive.
 */
private val allGames: List<GameReference> = listOf(
    GameReference(0, R.drawable.ic_game_poker, R.drawable.banner_game_poker),
    GameReference(2, R.drawable.ic_game_blackjack, R.drawable.banner_game_blackjack),
    GameReference(11, R.drawable.ic_game_slots, R.drawable.banner_game_slots),
    GameReference(1, R.drawable.ic_game_roulette, R.drawable.banner_game_roulette),
    GameReference(4, R.drawable.ic_game_omaha, R.drawable.banner_game_omaha),
    GameReference(8, R.drawable.ic_game_setpoker, R.drawable.banner_game_setpoker),
    GameReference(3, R.drawable.ic_game_baccarat, R.drawable.banner_game_baccarat),
    GameReference(9, R.drawable.ic_game_splitbet, R.drawable.banner_game_splitbet),
    GameReference(7, R.drawable.ic_game_craps, R.drawable.banner_game_craps)
)

fun getAllGames() = allGames
