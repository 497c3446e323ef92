/*
 * Holds the settings for searching by profile fields: which field ids are offered, whether answers
 * are required, and the height range and step.
 */
package drug.vokrug.search.domain

import drug.vokrug.account.domain.Field
import drug.vokrug.config.IJsonConfig

data class SearchUsersParamsConfig(
    val enabled: Boolean = true,
    val availableParams: List<Long> = listOf(
        Field.ALCOHOL.id,
        Field.SMOKING.id,
        Field.HEIGHT.id,
        Field.RELIGION.id,
        Field.EDUCATION.id
    ),
    val answersRequired: Boolean = true,
    val minHeight: Int = 140,
    val maxHeight: Int = 220,
    val heightSettingStep: Int = 10
) : IJsonConfig {
    /**
     * Accepts every value, so a minHeight above maxHeight still passes.
     */
    override fun validate(): Boolean {
        return true
    }
}
