/*
 * Edit settings for the nickname: a single line of 3 to 15 characters, with the counter shown and
 * emoji off. maxLines keeps the interface default.
 */
package drug.vokrug.profile.presentation.my.ui

import drug.vokrug.InputParams
import drug.vokrug.L10n
import drug.vokrug.dagger.Components
import drug.vokrug.symbolfilter.ISymbolFilterUseCases

class NicknameEditFieldData(
        nickname: String
) : EditFieldData {
    override val useEmoji = false
    override val value: String = nickname

    override val title: String = L10n.localize("profile_nick")
    override val hint: String = L10n.localize("profile_nick_hint")
    override val minLength = 3
    override val maxLength = 15

    override val inputParams = InputParams.SINGLELINE_TEXT

    override val showLimit = true

    /**
     * Fetched on every read from the profile usage case; if the use cases are missing, the result
     * is an empty set.
     */
    override val whiteList: HashSet<Int>
        get() = Components.getSymbolFilterUseCases()?.getWhiteList(ISymbolFilterUseCases.UsageCase.PROFILE) ?: hashSetOf()
}
