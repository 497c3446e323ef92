/*
 * Native ad settings: per-key buffer limits and zones to preload, defaulting to "search".
 */
package com.lannetia.ads.domain

data class YandexNativeAdConfig(
        val bufferConstraint: Map<String, Int> = mapOf(),
        val preloadZones: List<String> = listOf(
                "search"
        )
)
