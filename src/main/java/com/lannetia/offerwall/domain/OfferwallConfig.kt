/*
 * Remote offerwall config with a global switch, IronSource settings and per-group A/B test
 * options.
 */
package com.lannetia.offerwall.domain

import drug.vokrug.config.ABTestConfig

class OfferwallConfig(
    val enabled: Boolean = false,
    val ironSourceConfig: IronSourceOfferwallConfig = IronSourceOfferwallConfig(),
) : ABTestConfig<OfferwallGroupConfig>() {
    override fun validate() = true
}
