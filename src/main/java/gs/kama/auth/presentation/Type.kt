/*
 * Two personal-data kinds, each with a localized title read when the enum first loads.
 */
package gs.kama.auth.presentation

import drug.vokrug.L10n

enum class Type(val textRepresentation: String) {
    UA(L10n.localize("personal_data_ua_title")),
    PP(L10n.localize("personal_data_pp_title"))
}
