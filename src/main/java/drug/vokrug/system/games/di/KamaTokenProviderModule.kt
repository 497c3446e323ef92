/*
 * Provides the last auth's kamaToken, or an empty string when either is missing.
 */
package drug.vokrug.system.games.di

import drug.vokrug.system.auth.AuthStorage

class KamaTokenProviderModule {

    fun provideToken(authStorage: AuthStorage): String {
        return authStorage.lastAuth?.kamaToken ?: ""
    }

}
