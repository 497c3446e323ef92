/*
 * A/B test config whose groups carry additional-fields onboarding settings, plus an enabled flag.
 */
package com.lannetia.onboarding.data

import drug.vokrug.config.ABTestConfig

class AuthOnboardingAdditionalFieldsABTestConfig(val enabled: Boolean) : ABTestConfig<AuthOnboardingAdditionalFieldsGroupConfig>()
