/*
 * Two document kinds, each holding title text from L10n, read when the enum class initializes.
 */
package drug.vokrug.activity.auth.personaldata.domain

import drug.vokrug.L10n

enum class Type(val textRepresentation: String) {
    UA(L10n.localize("personal_data_ua_title")),
    PP(L10n.localize("personal_data_pp_title"))
}
