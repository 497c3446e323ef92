/*
 * A/B test group wrapping one additional-fields config, which defaults to disabled with no fields.
 */
package com.lannetia.onboarding.data

import drug.vokrug.config.GroupConfig

data class AuthOnboardingAdditionalFieldsGroupConfig(val config: AuthOnboardingAdditionalFieldConfig = AuthOnboardingAdditionalFieldConfig()) : GroupConfig()
