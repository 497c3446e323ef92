/*
 * Holds a module name used when building install requests, and a fully qualified class name.
 */
package drug.vokrug.dfm

const val GAMES_MODULE_NAME = "casino"
const val CASINO_LAUNCHER_CLASS_NAME = "drug.vokrug.games.CasinoLauncher"
