/*
 * Builds closures that turn push payload data into a notification's numeric id and its display
 * text. Each factory reads its configuration once and returns a lambda to call per push; the text
 * lambda looks up two tables, filled from the push types when the lambda is made, by the push type
 * name passed at call time.
 */
package drug.vokrug.notifications.push.domain.helpers

import drug.vokrug.notifications.push.domain.ILocalisationProvider
import drug.vokrug.notifications.push.domain.NotificationUser
import drug.vokrug.notifications.push.domain.PushInfo
import drug.vokrug.notifications.push.domain.PushUniqueIdInfo

object PushFunctions {
    fun getUniqueIdFunction(
        pushUniqueIdInfo: PushUniqueIdInfo
    ): (Map<String, String>, Long) -> Long {
        return { data, defaultId -> computeUniqueId(pushUniqueIdInfo, data, defaultId) }
    }

    private fun computeUniqueId(info: PushUniqueIdInfo, data: Map<String, String>, defaultId: Long): Long {
        // The default id stays when the key is absent or empty, or, without hashing, when the
        // value is not a valid Long: "42" gives 42, while "abc" keeps defaultId unless toHashCode
        // is set, in which case it gives the string's hash code.
        var uniqueId = defaultId
        val key = data[info.key]
        if (key != null && key.isNotEmpty()) {
            if (info.toHashCode) {
                uniqueId = key.hashCode().toLong()
            } else {
                key.toLongOrNull()?.let {
                    uniqueId = it
                }
            }
        }
        return uniqueId
    }

    fun getPushTextFunction(
        pushInfo: PushInfo,
        localisationProvider: ILocalisationProvider
    ): (String, NotificationUser, String) -> String {
        val defaultTextL10n = HashMap<String, String?>()
        val prefixTextL10n = HashMap<String, String?>()
        // Both tables are keyed by type name, so a later type with a duplicate name overwrites an
        // earlier one, and a name not in the tables yields the raw text.
        pushInfo.types.forEach { pushType ->
            defaultTextL10n[pushType.name] = pushType.defaultText
            prefixTextL10n[pushType.name] = pushType.prefixTextL10n
        }
        return { pushType, user, text ->
            buildPushText(defaultTextL10n, prefixTextL10n, localisationProvider, pushType, user, text)
        }
    }

    private fun buildPushText(
        defaultTextL10n: HashMap<String, String?>,
        prefixTextL10n: HashMap<String, String?>,

        localisationProvider: ILocalisationProvider,
        pushType: String,
        user: NotificationUser,
        text: String
    ): String {
        val defaultTextKey = defaultTextL10n[pushType]
        val prefixKey = prefixTextL10n[pushType]

        // A default text replaces the message and wins over a prefix; a prefix alone yields
        // "<localized prefix>: " followed by the text.
        return when {
            !defaultTextKey.isNullOrEmpty() -> localisationProvider.localizeSex(defaultTextKey, user.sex)
            !prefixKey.isNullOrEmpty() -> localisationProvider.localizeSex(prefixKey, user.sex) + ": " + text
            else -> text
        }
    }
}
