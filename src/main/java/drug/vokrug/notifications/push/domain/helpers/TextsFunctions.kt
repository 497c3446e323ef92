/*
 * Builds closures that turn NotificationData into styled SpannableString lines for a
 * notification's body, first line and ticker. Localisation keys and text styles are captured when
 * a factory runs, and the returned lambda is applied per notification. getTextsList chooses
 * between group, single and first-text-with-prefix builders at call time. getText keeps only the
 * first line of the collapsed list, and getTickerFunction joins a bolded title with a sexed prefix
 * and the message. Whenever a sex is unknown, every path treats it as true.
 */
package drug.vokrug.notifications.push.domain.helpers

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

import drug.vokrug.notifications.push.domain.ILocalisationProvider
import drug.vokrug.notifications.push.domain.NotificationData
import drug.vokrug.notifications.push.domain.NotificationDataString
import drug.vokrug.notifications.push.domain.NotificationTexts
import drug.vokrug.notifications.push.domain.PushGroupType
import drug.vokrug.notifications.push.domain.TextStyles
import drug.vokrug.notifications.push.domain.getCounterOrListCount
import drug.vokrug.notifications.push.domain.isGroupNotification

object TextsFunctions {
    // Picks the group, single or plain text function depending on the notification kind
    private fun buildTextsList(groupTextsFunction: (NotificationData, Boolean, Boolean) -> List<SpannableString>, singleTextsFunction: (NotificationData, Boolean, Boolean) -> List<SpannableString>, getTextFunc: (NotificationData, Boolean, Boolean) -> List<SpannableString>, notification: NotificationData, collapsed: Boolean, showNick: Boolean): List<SpannableString> {
        // Order matters: group notifications are checked first, then a SENDER_ID grouping always
        // takes the single path even when showNick is set, and only after that does showNick pick
        // the first-text builder.
        val list = when {
            notification.isGroupNotification() -> groupTextsFunction.invoke(notification, collapsed, showNick)
            notification.pushGroupTypes.contains(PushGroupType.SENDER_ID) -> singleTextsFunction.invoke(notification, collapsed, showNick)
            showNick -> getTextFunc.invoke(notification, collapsed, showNick)
            else -> singleTextsFunction.invoke(notification, collapsed, showNick)
        }
        return list
    }

    fun getTextsList(
        groupNotificationTexts: NotificationTexts,
        singleNotificationTexts: NotificationTexts,
        localisationProvider: ILocalisationProvider,
        collapsed: Boolean = false
    ): (NotificationData, Boolean, Boolean) -> List<SpannableString> {
        // The collapsed parameter fixes which TextStyles each builder uses when the factory runs.
        // The collapsedText argument of the returned lambda decides per call whether textsForStyle
        // applies that style at all.
        val getTextsFunc = TextsFunctions.getTextsFunction(
            singleNotificationTexts,
            if (collapsed) singleNotificationTexts.collapsedTextStyle else singleNotificationTexts.expandedTextStyle,
            localisationProvider
        )
        val getTextsGroupFunc = TextsFunctions.getTextsFunction(
            groupNotificationTexts,
            if (collapsed) groupNotificationTexts.collapsedTextStyle else groupNotificationTexts.expandedTextStyle,
            localisationProvider
        )
        // This resolves to the private two-argument getText overload, which builds the single
        // first-text-with-prefix list.
        val getText = TextsFunctions.getText(singleNotificationTexts, localisationProvider)
        return { notification, collapsedText, showNick ->
            buildTextsList(getTextsGroupFunc, getTextsFunc, getText, notification, collapsedText, showNick)
        }

    }

    fun getTickerFunction(
        notificationTexts: NotificationTexts,
        localisationProvider: ILocalisationProvider,
        titleFunction: (NotificationData) -> String
    ): (NotificationData, Boolean) -> SpannableString {
        // Only the default text is localized here, once. Both sexed prefixes are also computed up
        // front, so the lambda just picks one per notification.
        val defaultTextKey = localisationProvider.localize(notificationTexts.defaultTextL10n)
        val prefixKey = notificationTexts.prefixTextL10n
        val prefixMale = localisationProvider.localizeSex(prefixKey, true) + " "
        val prefixFemale = localisationProvider.localizeSex(prefixKey, false) + " "
        return { notification, haul ->
            val text = when {
                // Without haul, the message text is ignored and the default text is always shown.
                !haul -> defaultTextKey
                else -> notification.texts.firstOrNull()?.text.textOrDefault(defaultTextKey)
            }
            // An empty prefix key adds nothing. A null user or null sex takes the male-flag (true)
            // branch.
            val prefix = when {
                prefixKey.isNullOrEmpty() -> ""
                notification.user?.sex ?: true -> prefixMale
                else -> prefixFemale
            }
            // The title becomes bold and is followed by a space, e.g. title "T", prefix "P " and
            // text "hi" give "T P hi" with only "T" bold.
            titleFunction.invoke(notification).toBoldAndConcat(prefix + text)

        }
    }


    private fun getTextsFunction(
        notificationTexts: NotificationTexts,
        textStyle: TextStyles,
        localisationProvider: ILocalisationProvider
    ): (NotificationData, Boolean, Boolean) -> List<SpannableString> {
        val defaultTextL10n = notificationTexts.defaultTextL10n
        val prefixTextL10n = notificationTexts.prefixTextL10n
        return { notification, collapsed, showNick ->
            textsForStyle(
                localisationProvider,
                defaultTextL10n,
                textStyle,
                prefixTextL10n,

                notification,
                collapsed,
                showNick
            )
        }
    }

    private fun textsForStyle(
        localisationProvider: ILocalisationProvider,
        defaultTextKey: String,
        textStyle: TextStyles,
        prefixKey: String,

        notification: NotificationData,
        collapsed: Boolean,
        showNick: Boolean
    ): List<SpannableString> {
        // The sexed default text is the fallback for every entry and, when texts is empty or the
        // view is not collapsed, the only line returned.
        val propositionText = localisationProvider.localizeSex(defaultTextKey, notification.user?.sex ?: true)
        val list = when {
            // Styles apply only when collapsed and at least one text exists, and any other case
            // falls through to the single default line.
            notification.texts.any() && collapsed -> {
                when (textStyle) {
                    TextStyles.NICK_WITH_SUMMARY -> listOf(SpannableString(getNickWithSummaryText(notification, localisationProvider, defaultTextKey)))
                    // SUMMARY drops the texts and shows the plural form of the default key for the
                    // notification's counter or list count.
                    TextStyles.SUMMARY -> listOf(SpannableString(localisationProvider.localizePlural(defaultTextKey, notification.getCounterOrListCount())))
                    TextStyles.ALL_TEXTS_IN_ONE -> {
                        // All texts are joined into one line, e.g. "hi" and "yo" become "hi; yo".
                        // The prefix and the default fallback are not used here.
                        listOf(SpannableString(notification.texts.asSequence().map { it.text }.joinToString("; ")))
                    }
                    TextStyles.TEXT_WITH_NICK -> {
                        // Each text is paired by index with groupTitlesWithSex. A missing title at
                        // that index gives an empty title, so no bold part and no leading space.
                        notification.texts.mapIndexed { index: Int, textStr: NotificationDataString ->
                            val text = textStr.text.textOrDefault(propositionText)
                            val titleWithSex = notification.groupTitlesWithSex.getOrNull(index)
                            val title = titleWithSex?.first.textOrDefault("")
                            title.toBoldAndConcat(
                                getPrefix(prefixKey, localisationProvider, titleWithSex?.second, notification) + text
                            )
                        }
                    }
                    else -> {
                        // Each line gets the prefix sexed by the title at the same index, falling
                        // back to the user's sex in getPrefix.
                        notification.texts.mapIndexed { index: Int, textStr ->
                            SpannableString(
                                getPrefix(prefixKey, localisationProvider, notification.groupTitlesWithSex.getOrNull(index)?.second, notification) + textStr.text.textOrDefault(
                                    propositionText
                                )
                            )
                        }
                    }
                }
            }
            else -> {
                listOf(SpannableString(propositionText))
            }
        }
        return list
    }

    private fun buildNickText(
        localisationProvider: ILocalisationProvider,
        defaultTextKey: String,
        prefixKey: String,
        notification: NotificationData,
        collapsed: Boolean,
        showNick: Boolean
    ): List<SpannableString> {
        val propositionText = localisationProvider.localizeSex(defaultTextKey, notification.user?.sex ?: true)
        // An empty texts list falls back to the sexed default text.
        val firstText = notification.texts.firstOrNull()
        // Only the first text is shown, with a prefix sexed by the first group title, so a
        // collapsed or showNick flag does not change the result.
        return listOf(
            SpannableString(
                getPrefix(prefixKey, localisationProvider, notification.groupTitlesWithSex.firstOrNull()?.second, notification) +
                    firstText?.text.textOrDefault(propositionText)
            )
        )
    }
    private fun getNickWithSummaryText(notification: NotificationData, localisationProvider: ILocalisationProvider, defaultTextKey: String): SpannableString {
        val title = notification.groupTitlesWithSex.getOrNull(0)?.first.textOrDefault("")
        // The count excludes the titled sender, so 3 notifications give the plural form for 2
        // after the first title.
        val plural = localisationProvider.localizePlural(defaultTextKey, notification.notificationCount - 1)
        // trim drops the leading space when there is no first title, leaving just the plural text.
        return SpannableString("$title $plural".trim())
    }

    private fun String.toBoldAndConcat(secondText: String): SpannableString {
        // An empty receiver yields secondText alone, with no separating space and no span.
        return if (this.isNotEmpty()) {
            SpannableString(this + ' ' + secondText)
                .apply {
                    // The span covers only the receiver's characters, not the space or secondText.
                    // The same BOLD_SPAN object is attached to every result.
                    setSpan(BOLD_SPAN, 0, this@toBoldAndConcat.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
        } else SpannableString(secondText)
    }

    private fun getPrefix(
        prefixL10n: String,
        localisationProvider: ILocalisationProvider,
        sex: Boolean?,
        notification: NotificationData
    ): String {
        return if (prefixL10n.isEmpty()) {
            ""
        } else {
            // The sex order is: the per-title sex, then the user's sex, then true. The trailing
            // space separates the prefix from the message text.
            localisationProvider.localizeSex(prefixL10n, sex ?: notification.user?.sex ?: true) + " "
        }
    }

    fun getText(
        groupNotificationTexts: NotificationTexts,
        singleNotificationTexts: NotificationTexts,
        localisationProvider: ILocalisationProvider
    ): (NotificationData, Boolean, Boolean) -> SpannableString {
        // The list is built with collapsed set to true, so collapsed text styles are used, and
        // only its first entry is returned.
        val textsList = getTextsList(groupNotificationTexts, singleNotificationTexts, localisationProvider, true)
        return { notification, collapsed, showNick ->
            buildFirstText(textsList, notification, collapsed, showNick)
        }
    }

    private fun getText(
        notificationTexts: NotificationTexts,
        localisationProvider: ILocalisationProvider
    ): (NotificationData, Boolean, Boolean) -> List<SpannableString> {
        val defaultTextL10n = notificationTexts.defaultTextL10n
        val prefixTextL10n = notificationTexts.prefixTextL10n
        return { notification, collapsed, showNick ->
            buildNickText(localisationProvider, defaultTextL10n, prefixTextL10n, notification, collapsed, showNick)
        }
    }





    private fun buildFirstText(textsListFunction: (NotificationData, Boolean, Boolean) -> List<SpannableString>, notification: NotificationData, collapsed: Boolean, showNick: Boolean): SpannableString {
        // An empty list becomes an empty SpannableString instead of null.
        return textsListFunction.invoke(notification, collapsed, showNick).firstOrNull() ?: SpannableString("")
    }

    /**
     * A single bold StyleSpan instance shared by every string built by toBoldAndConcat.
     */
    private val BOLD_SPAN = StyleSpan(Typeface.BOLD)
}
