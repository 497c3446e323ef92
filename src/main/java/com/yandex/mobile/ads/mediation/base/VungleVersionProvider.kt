/*
 * Reads the Vungle SDK version from its user-agent header by taking the text before the first ";"
 * and then the part after the first "/". For example, "name/1.2.3;extra" gives "1.2.3". Any
 * exception, missing part or blank value returns the string "null".
 */
package com.yandex.mobile.ads.mediation.base

import com.vungle.warren.VungleApiClient

internal class VungleVersionProvider {

    fun getVersion(): String {
        return try {
            VungleApiClient.getHeaderUa()
                .split(WRAPPER_DELIMITER)
                .firstOrNull()
                ?.split(PRODUCT_NAME_DELIMITER)
                ?.getOrNull(1)
        } catch (exception: Throwable) {
            null
        }.let { version ->
            if (version.isNullOrBlank()) DEFAULT_VALUE else version
        }
    }

    private companion object {
        private const val DEFAULT_VALUE = "null"

        private const val WRAPPER_DELIMITER = ";"
        private const val PRODUCT_NAME_DELIMITER = "/"
    }
}
