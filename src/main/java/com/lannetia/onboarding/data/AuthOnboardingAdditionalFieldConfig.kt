/*
 * Configures the extra profile fields asked for during onboarding; the raw names are turned into
 * Field values again on each read of fields.
 */
package com.lannetia.onboarding.data

import drug.vokrug.account.domain.Field
import drug.vokrug.config.IJsonConfig

data class AuthOnboardingAdditionalFieldConfig(
    val additionalFieldsWizardEnabled: Boolean = false,
    private val fieldsStringValues: List<String> = emptyList()
) : IJsonConfig {
    val fields: List<Field>
        get() = mutableListOf<Field>().apply {
            fieldsStringValues.forEach {
                // Matching ignores case; names that match no Field are skipped, and a name listed
                // twice adds its field twice.
                val field = Field.values().firstOrNull { field -> field.name.equals(it, ignoreCase = true) }
                if (field != null) {
                    add(field)
                }
            }
        }

    override fun validate(): Boolean {
        // An enabled config with no recognized names, e.g. only unknown ones, fails validation.
        return !additionalFieldsWizardEnabled || fields.isNotEmpty()
    }
}
