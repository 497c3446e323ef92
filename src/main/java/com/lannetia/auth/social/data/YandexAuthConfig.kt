/*
 * Yandex auth settings, enabled by default only for the DGVG language flavor, with empty scope and
 * logging off.
 */
package com.lannetia.auth.social.data

import drug.vokrug.LangFlavor
import drug.vokrug.getLangFlavor

class YandexAuthConfig(
    enabled: Boolean = getLangFlavor("dgvg") == LangFlavor.DGVG,
    val scope: List<String> = emptyList(),
    val loggingEnabled: Boolean = false,
) : AuthItemConfig(
    enabled = enabled
)
