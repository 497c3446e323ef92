/*
 * Names the texts for a sale's caption, body, short body, wallet line and buy button; validate
 * always returns true.
 */
package drug.vokrug.sales.domain

import drug.vokrug.config.IJsonConfig

class SaleTextConfig(
    val caption: String = "sales_banner_title",
    val text: String = "sales_banner_text",
    val textShort: String = "sales_banner_text_short",
    val textWallet: String = "sales_banner_wallet",
    val buttonText: String = "sales_popup_button_buy"
) : IJsonConfig{
    override fun validate(): Boolean = true
}
