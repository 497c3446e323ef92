/*
 * Data class that Gson fills from JSON, reading each snake_case key named in @SerializedName into
 * its camelCase property.
 */
package drug.vokrug.billing.domain

import com.google.gson.annotations.SerializedName

/**
 * Renaming a Kotlin property leaves parsing unchanged, but editing a SerializedName string changes
 * which JSON key is read.
 */
data class TierInfo(
    @SerializedName("tier_id")
    val tierId: String,
    @SerializedName("currency_amount")
    val currencyAmount: Int,
    @SerializedName("currency_type")
    val currencyType: String,
    @SerializedName("purchase_currency")
    val purchaseCurrency: String,
    @SerializedName("purchase_currency_amount")
    val purchaseCurrencyAmount: Double,
    @SerializedName("promote_type")
    val promoteType: PromoteType,
    @SerializedName("sale_id")
    val saleId: String
)
