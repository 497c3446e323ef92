/*
 * Answers the casino library's product, session token and sandbox queries by delegating to
 * GamesAPI, and always reports that it is not in sandbox mode.
 */
package drug.vokrug.games

import com.valtavik.api.CasinoInteractions

internal class Interactions : CasinoInteractions {
    override fun productAllowed(sku: String): Boolean {
        return GamesAPI.productAllowed(sku)
    }

    override fun getSessionToken(): String {
        return GamesAPI.getSessionToken()
    }

    override fun isSandbox(): Boolean {
        return false
    }
}
