/*
 * Top-level sales config: text, style and appearance configs keyed by name, plus popup settings,
 * with empty maps by default.
 */
package com.lannetia.billing.sales.domain

import drug.vokrug.config.IJsonConfig

class SalesConfig(
    val prompts: Map<String, SaleTextConfig> = emptyMap(),
    val displayStyles: Map<String, SaleStyleConfig> = emptyMap(),
    val appearances: Map<String, SaleAppearanceConfig> = emptyMap(),
    val popup: SalePopupConfig = SalePopupConfig()
) : IJsonConfig {
    /**
     * Always returns true; the validate methods of the nested configs are not called here.
     */
    override fun validate(): Boolean {
        return true
    }
}
