/*
 * AB-tested offerwall config with a global switch, IronSource settings and per-group
 * OfferwallGroupConfig.
 */
package com.lannetia.offerwall.domain.ironsource

import drug.vokrug.config.ABTestConfig

class OfferwallConfig(
    val enabled: Boolean = false,
    val ironSourceConfig: IronSourceOfferwallConfig = IronSourceOfferwallConfig()
): ABTestConfig<OfferwallGroupConfig>() {
    override fun validate(): Boolean = true
}
