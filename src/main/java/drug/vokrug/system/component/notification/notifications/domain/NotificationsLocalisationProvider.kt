/*
 * Implements ILocalisationProvider by passing each plain, plural or sex-specific lookup, with its
 * key, count or flag, straight to the matching L10n call and returning its result.
 */
package drug.vokrug.system.component.notification.notifications.domain

import drug.vokrug.L10n
import drug.vokrug.notifications.push.domain.ILocalisationProvider

class NotificationsLocalisationProvider: ILocalisationProvider {

    override fun localize(key: String): String {
        return L10n.localize(key)
    }

    override fun localizePlural(key: String, number: Int): String {
        return L10n.localizePlural(key, number)
    }

    override fun localizeSex(key: String, male: Boolean): String {
        return L10n.localizeSex(key, male)
    }
}
