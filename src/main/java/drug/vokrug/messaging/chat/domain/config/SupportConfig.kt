/*
 * Holds support chat and web switches, both off by default, plus two web addresses and a
 * bottom-sheet display flag.
 */
package drug.vokrug.messaging.chat.domain.config

import drug.vokrug.config.IJsonConfig

data class SupportConfig(
    val enabledChat: Boolean = false,
    val enabledWeb: Boolean = false,
    val webSupportLink: String = "http://support.example/app/form",
    val supportFormWebLink: String = "https://helpdesk.example/hc/ru/requests/new",
    val showAsBottomSheet: Boolean = true
): IJsonConfig {

    /**
     * Valid only when webSupportLink has non-whitespace text; other fields go unchecked.
     */
    override fun validate() = webSupportLink.isNotBlank()
}
