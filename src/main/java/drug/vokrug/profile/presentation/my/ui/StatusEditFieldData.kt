/*
 * Edit settings for the profile status: multiline input with emoji and a counter. The length cap
 * comes from an integer resource instead of a literal.
 */
package drug.vokrug.profile.presentation.my.ui

import drug.vokrug.InputParams
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.dagger.Components
import drug.vokrug.symbolfilter.ISymbolFilterUseCases

class StatusEditFieldData(
        statusValue: String
) : EditFieldData {

    override val value = statusValue

    override val title: String = L10n.localize("profile_status")

    override val hint: String = L10n.localize("profile_status_hint")

    /**
     * Read once at construction through Components, so a context must already be obtainable when
     * this object is created.
     */
    override val maxLength =  Components.getContext().resources.getInteger(R.integer.filter_status)

    override val inputParams = InputParams.MULTILINE_TEXT

    override val useEmoji = true

    override val showLimit = true

    /**
     * Re-evaluated on each access, falling back to an empty set when no symbol filter use cases
     * exist.
     */
    override val whiteList: HashSet<Int>
        get() = Components.getSymbolFilterUseCases()?.getWhiteList(ISymbolFilterUseCases.UsageCase.PROFILE) ?: hashSetOf()

}
