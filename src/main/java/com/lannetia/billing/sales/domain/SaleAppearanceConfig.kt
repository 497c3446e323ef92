/*
 * Maps sale placements to style names, plus a prompt key, with every placement defaulting to NONE.
 */
package com.lannetia.billing.sales.domain

import com.lannetia.billing.sales.SalePlacement

import drug.vokrug.config.IJsonConfig

class SaleAppearanceConfig(
    val zoneAndStyles: Map<String, String> = makeDefault(),
    val prompt: String = DEFAULT
) : IJsonConfig {
    override fun validate(): Boolean {
        // Fails when the prompt is blank or when no placement has a style entry.
        return !prompt.isBlank() &&
                zoneAndStyles.isNotEmpty()
    }
}

/**
 * Builds one entry per placement, keyed by placementName with the value "none"; if two placements
 * share a name, associate keeps the last one.
 */
private fun makeDefault() =
    SalePlacement.values()
        .associate { it.placementName to NONE }
