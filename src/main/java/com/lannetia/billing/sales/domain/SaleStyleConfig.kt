/*
 * Holds a sale's style settings: three color names plus three image ids, each id defaulting to -1.
 */
package com.lannetia.billing.sales.domain

import drug.vokrug.config.IJsonConfig

class SaleStyleConfig(
    val textColor: String = "accent_brown",
    val bgColor: String = "accent_banana",
    val highlightTextColor: String = "accent_red",
    val smallImage: Long = -1,
    val image: Long = -1,
    val bgImage: Long = -1
) : IJsonConfig {
    /**
     * Each of the three color names must be non-blank and contain an underscore: "accent_red"
     * passes, while "red" fails; the image ids are not checked.
     */
    override fun validate(): Boolean {
        return bgColor.isNotBlank() &&
                bgColor.contains("_") &&
                textColor.isNotBlank() &&
                textColor.contains("_") &&
                highlightTextColor.isNotBlank() &&
                highlightTextColor.contains("_")
    }
}
