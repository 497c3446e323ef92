/*
 * Configuration for the photo-selection A/B test: an on/off switch over per-user group settings.
 */
package com.lannetia.onboarding.domain

import drug.vokrug.config.ABTestConfig

class AuthPhotoSelectionABTestConfig(
    val enabled: Boolean
) : ABTestConfig<AuthPhotoSelectionGroupConfig>()
