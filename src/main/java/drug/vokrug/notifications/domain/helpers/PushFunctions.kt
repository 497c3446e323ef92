/*
 * Builds lambdas for handling push payloads: one derives a unique id from a field of the data map,
 * the other composes display text by push type. The per-type text tables are filled once when the
 * function is created, and each call of the returned lambda only reads them.
 */
package drug.vokrug.notifications.domain.helpers

import drug.vokrug.notifications.domain.ILocalisationProvider
import drug.vokrug.notifications.domain.NotificationUser
import drug.vokrug.notifications.domain.PushInfo
import drug.vokrug.notifications.domain.PushUniqueIdInfo

object PushFunctions {

    /**
     * Uses the payload value under the configured key. It is hashed when toHashCode is set, else
     * parsed as a Long. With toHashCode false, "42" gives 42, while "abc", an empty value or a
     * missing key give defUniqueId; hashing can give a negative id.
     */
    fun getUniqueIdFunction(pushUniqueIdInfo: PushUniqueIdInfo): (Map<String, String>, Long) -> Long {
        return { data, defUniqueId: Long ->
            var uniqueId = defUniqueId
            val extraData = data[pushUniqueIdInfo.key]
            if (!extraData.isNullOrEmpty()) {
                uniqueId = if (pushUniqueIdInfo.toHashCode) {
                    extraData.hashCode().toLong()
                } else {
                    extraData.toLongOrNull() ?: defUniqueId
                }
            }
            uniqueId
        }
    }

    fun getPushTextFunction(pushInfo: PushInfo, localisationProvider: ILocalisationProvider) : (String, NotificationUser, String) -> String {

        // Tables are keyed by type name; if two types share a name, the later one's texts win.
        val defText = hashMapOf<String, String?>()
        val prefText = hashMapOf<String, String?>()
        pushInfo.types.forEach {
            defText[it.name] = it.defaultText
            prefText[it.name] = it.prefixTextL10n
        }

        // A non-empty default text replaces the incoming text entirely. Otherwise a non-empty
        // prefix is localized for the user's sex and joined as "prefix: text". With neither, the
        // text is returned unchanged; unknown types also fall through to it.
        return { type, userSex, text ->
            val dt = defText[type]
            val pt = prefText[type]
            when {
                !dt.isNullOrEmpty() -> localisationProvider.localizeSex(dt, userSex.sex)
                !pt.isNullOrEmpty() -> localisationProvider.localizeSex(pt, userSex.sex) + ": $text"
                else -> text
            }
        }
    }

}
