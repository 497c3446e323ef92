/*
 * Game constants: two preference keys, a default launch game id and a token name.
 */
@file:JvmName("IAllGamesProviderKt")

package drug.vokrug.games

const val PREFS_GAME_ID_FOR_LAUNCH = "PREFS_GAME_ID_FOR_LAUNCH"
const val PREFS_CASINO_FIRST_ENTRY = "CasinoFirstEntry"
const val DEFAULT_GAME_ID_FOR_LAUNCH = 15
const val KAMA_TOKEN_NAME = "kamaToken"
