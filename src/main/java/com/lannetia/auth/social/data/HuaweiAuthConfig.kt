/*
 * Huawei auth settings, enabled by default only for the HUAWEI distribution flavor, with no
 * fields.
 */
package com.lannetia.auth.social.data

import drug.vokrug.DistributionFlavor
import drug.vokrug.getDistributionFlavor

class HuaweiAuthConfig(
    enabled: Boolean = getDistributionFlavor("market") == DistributionFlavor.HUAWEI,
    val fields: List<String> = emptyList(),
) : AuthItemConfig(
    enabled = enabled
)
