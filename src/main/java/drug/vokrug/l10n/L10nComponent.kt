/*
 * A component in L10nScope that hands out the Localization implementation.
 */
package drug.vokrug.l10n

@L10nScope
interface L10nComponent {
    fun getLocalizationImpl(): Localization
}
