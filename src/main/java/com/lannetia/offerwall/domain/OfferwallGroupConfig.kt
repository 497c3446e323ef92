/*
 * Per-group A/B options: enabling, showing on billing exit, and a notice delay in seconds.
 */
package com.lannetia.offerwall.domain

import drug.vokrug.config.GroupConfig

class OfferwallGroupConfig(
    val enabled: Boolean = false,
    val showOnExit: Boolean = false,
    val noticeDelaySec: Long = 86400L // one day
) : GroupConfig()
