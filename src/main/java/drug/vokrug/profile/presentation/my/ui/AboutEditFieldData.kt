/*
 * Edit settings for the profile about text: multiline input with emoji, a visible counter and a
 * 500-character cap.
 */
package drug.vokrug.profile.presentation.my.ui

import drug.vokrug.InputParams
import drug.vokrug.L10n
import drug.vokrug.dagger.Components
import drug.vokrug.symbolfilter.ISymbolFilterUseCases

class AboutEditFieldData(
        aboutValue: String
) : EditFieldData {

    override val value = aboutValue

    override val title: String = L10n.localize("profile_about")
    override val hint: String = L10n.localize("profile_about_hint")

    override val useEmoji = true
    override val showLimit = true

    override val inputParams = InputParams.MULTILINE_TEXT
    override val maxLength = 500

    /**
     * Re-read on every access; if no symbol filter use cases are available, an empty set is
     * returned.
     */
    override val whiteList: HashSet<Int>
        get() = Components.getSymbolFilterUseCases()?.getWhiteList(ISymbolFilterUseCases.UsageCase.PROFILE) ?: hashSetOf()
}
