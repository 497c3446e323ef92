/*
 * The profile fields wizard is either off, or on with a list of fields.
 */
package drug.vokrug.onboarding

import drug.vokrug.account.domain.Field

sealed class ProfileFieldsWizardState {
    object Disabled : ProfileFieldsWizardState()
    data class Enabled(val fields: List<Field>): ProfileFieldsWizardState()
}
