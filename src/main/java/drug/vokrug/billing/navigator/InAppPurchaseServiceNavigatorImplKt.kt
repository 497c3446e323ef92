@file:JvmName("InAppPurchaseServiceNavigatorImplKt")

package drug.vokrug.billing.navigator

import com.lannetia.billing.ProductType

// Every product type maps to the same Huawei purchase type value.
fun ProductType.toHuaweiType(): Int = 0
