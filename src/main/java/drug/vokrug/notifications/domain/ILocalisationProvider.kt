/*
 * Declares localized string lookup by key, with sex and plural variants.
 */
package drug.vokrug.notifications.domain

interface ILocalisationProvider {
    fun localize(key: String): String
    fun localizeSex(key: String, male: Boolean): String
    fun localizePlural(key: String, number: Int): String
}
