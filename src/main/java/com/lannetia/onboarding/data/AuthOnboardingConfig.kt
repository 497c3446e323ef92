/*
 * A/B test config for onboarding groups, defaulting needFillInProfileShowTimes to 5 and
 * predefinedDateOfBirth to true.
 */
package com.lannetia.onboarding.data

import drug.vokrug.config.ABTestConfig

class AuthOnboardingConfig(val needFillInProfileShowTimes: Int = 5, val predefinedDateOfBirth: Boolean = true) :
    ABTestConfig<OnboardingGroupConfig>()
