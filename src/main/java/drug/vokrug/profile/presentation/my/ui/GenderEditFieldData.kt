/*
 * Edit settings for the gender field: a single line with no hint, emoji or counter. The
 * allowed-symbol set is empty, and lengths keep the unbounded defaults.
 */
package drug.vokrug.profile.presentation.my.ui

import drug.vokrug.InputParams
import drug.vokrug.L10n

class GenderEditFieldData(
        gender: String
) : EditFieldData {
    override val title = L10n.localize("profile_sex")
    override val value = gender
    override val hint = ""
    override val showLimit = false
    override val useEmoji = false
    override val whiteList = hashSetOf<Int>()
    override val inputParams = InputParams.SINGLELINE_TEXT
}
