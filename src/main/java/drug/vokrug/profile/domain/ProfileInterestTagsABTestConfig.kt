/*
 * Interest-tags A/B test config with an enabled flag, typed by ProfileInterestTagsGroupConfig.
 */
package drug.vokrug.profile.domain

import drug.vokrug.config.ABTestConfig

class ProfileInterestTagsABTestConfig(val enabled: Boolean) : ABTestConfig<ProfileInterestTagsGroupConfig>()
