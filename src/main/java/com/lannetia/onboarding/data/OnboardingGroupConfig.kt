/*
 * A/B test group flags choosing which onboarding parts are on; by default only choosePhoto is
 * true.
 */
package com.lannetia.onboarding.data

import drug.vokrug.config.GroupConfig

data class OnboardingGroupConfig(
    val choosePhoto: Boolean = true,
    val analyzer: Boolean = false,
    val search: Boolean = false,
    val chats: Boolean = false,
    val streams: Boolean = false,
    val events: Boolean = false,
    val broadcast: Boolean = false
) : GroupConfig()
