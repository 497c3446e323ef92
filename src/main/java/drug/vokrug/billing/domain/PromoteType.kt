/*
 * Promotion labels for tiers, mapped by Gson from lowercase JSON names.
 */
package drug.vokrug.billing.domain

import com.google.gson.annotations.SerializedName

enum class PromoteType {
    @SerializedName("none") NONE,
    @SerializedName("popular") POPULAR,
    @SerializedName("sale") SALE,
}
