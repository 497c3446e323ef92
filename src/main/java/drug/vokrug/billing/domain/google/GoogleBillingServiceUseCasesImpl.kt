package drug.vokrug.billing.domain.google

import com.lannetia.billing.ProductType

fun ProductType.toGoogleType(): String {
    return when (this) {
        // Only SUBSCRIPTION maps to "subs"; every other product type becomes "inapp".
        ProductType.SUBSCRIPTION -> "subs"
        else -> "inapp"
    }
}
