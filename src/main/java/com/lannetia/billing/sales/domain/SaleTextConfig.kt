/*
 * Names the text keys shown for a sale, defaulting to the sales_banner_* keys and
 * sales_popup_button_buy; validation accepts any values.
 */
package com.lannetia.billing.sales.domain

import drug.vokrug.config.IJsonConfig

class SaleTextConfig(
        val caption: String = "sales_banner_title",
        val text: String = "sales_banner_text",
        val textShort: String = "sales_banner_text_short",
        val textWallet: String = "sales_banner_wallet",
        val buttonText: String = "sales_popup_button_buy"
) : IJsonConfig {
    override fun validate(): Boolean {
        return true
    }
}
