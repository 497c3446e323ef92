/*
 * Top-level sales config: maps of text, style and appearance configs plus popup settings, all
 * empty or default unless given.
 */
package drug.vokrug.sales.domain

import drug.vokrug.config.IJsonConfig

class SalesConfig(
    val prompts: Map<String, SaleTextConfig> = emptyMap(),
    val displayStyles: Map<String, SaleStyleConfig> = emptyMap(),
    val appearances: Map<String, SaleAppearanceConfig> = emptyMap(),
    val popup: SalePopupConfig = SalePopupConfig()
) : IJsonConfig{
    override fun validate(): Boolean = true
}
