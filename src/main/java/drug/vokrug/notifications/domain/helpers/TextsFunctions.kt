/*
 * Builds localized notification text lines as functions that are created once from a
 * NotificationTexts and an ILocalisationProvider and then applied to each NotificationData with a
 * flag. getTextsList picks between the group and single configurations for each notification, and
 * getTextsFunction builds each one by laying out lines according to a TextStyles value. getText
 * narrows that list to its last line using the collapsed styles. getPrefix adds a sex-dependent
 * prefix, toBoldAndConcat adds a bold title, and getTickerFunction composes a one-line ticker in
 * the same way.
 */
package drug.vokrug.notifications.domain.helpers

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import drug.vokrug.notifications.domain.ILocalisationProvider
import drug.vokrug.notifications.domain.NotificationData
import drug.vokrug.notifications.domain.NotificationTexts
import drug.vokrug.notifications.domain.TextStyles
import drug.vokrug.notifications.domain.getCounterOrListCount
import drug.vokrug.notifications.domain.isGroupNotification

object TextsFunctions {
    /**
     * One span instance is reused for every bold title built here.
     */
    private val BOLD_SPAN = StyleSpan(Typeface.BOLD)

    fun getText(
        groupNotificationTexts: NotificationTexts,
        singleNotificationTexts: NotificationTexts,
        localisationProvider: ILocalisationProvider
    ): (NotificationData, Boolean) -> SpannableString {
        val function = getTextsList(
            groupNotificationTexts,
            singleNotificationTexts,
            localisationProvider,
            collapsed =  true
        )
        // Keeps only the last line of the collapsed layout; an empty list yields an empty
        // SpannableString.
        return { nd, useDefault -> function(nd, useDefault).lastOrNull() ?: SpannableString("") }
    }

    fun getTextsList(
        groupNotificationTexts: NotificationTexts,
        singleNotificationTexts: NotificationTexts,
        localisationProvider: ILocalisationProvider,
        collapsed: Boolean = false
    ): (NotificationData, Boolean) -> List<SpannableString> {
        // Both variants are built up front, so every call only picks one and does no setup.
        val singleFun = getTextsFunction(
            singleNotificationTexts,
            if (collapsed) singleNotificationTexts.collapsedTextStyle else singleNotificationTexts.expandedTextStyle,
            localisationProvider
        )
        val multipleFun = getTextsFunction (
            groupNotificationTexts,
            if (collapsed) groupNotificationTexts.collapsedTextStyle else groupNotificationTexts.expandedTextStyle,
            localisationProvider
        )
        return { nd, useDefault -> if (nd.isGroupNotification()) multipleFun(nd, useDefault) else singleFun(nd, useDefault) }
    }

    private fun getTextsFunction(
        notificationTexts: NotificationTexts,
        textStyle: TextStyles,
        localisationProvider: ILocalisationProvider
    ): (NotificationData, Boolean) -> List<SpannableString> {
        val defaultTextL10n = notificationTexts.defaultTextL10n
        val prefixL10n = notificationTexts.prefixTextL10n
        // The returned list holds one line when the notification has no texts or when useDefault
        // is false; that line is the default text, localized by the user's sex, which falls back
        // to true when there is no user.
        return { nd, useDefault ->
            val defaultText = localisationProvider.localizeSex(defaultTextL10n, nd.user?.sex ?: true)
            if (nd.texts.isEmpty() || !useDefault) listOf(SpannableString(defaultText)) else when (textStyle) {
                // Uses the counter-or-list count as the plural quantity instead of the individual
                // texts.
                TextStyles.SUMMARY -> listOf(SpannableString(localisationProvider.localizePlural(defaultTextL10n, nd.getCounterOrListCount())))
                // Pairs each text with the group title at the same index; a missing title leaves
                // no bold part, and the prefix then falls back to the notification's user sex.
                TextStyles.TEXT_WITH_NICK -> nd.texts.mapIndexed { i, text ->
                    val mainText = text.text.textOrDefault(defaultText)
                    nd.groupTitlesWithSex
                        .getOrNull(i)
                        .let  { p ->
                            val title = p?.first
                            val prefix = getPrefix(prefixL10n, localisationProvider, p?.second, nd)
                            title.textOrDefault("").toBoldAndConcat("$prefix$mainText")
                        }
                }
                TextStyles.NICK_WITH_SUMMARY -> nd.groupTitlesWithSex
                    .getOrNull(0)
                    .let { p ->
                        val title = p?.first
                        // Counts the others besides the named first sender; for example, a
                        // notificationCount of 3 gives the plural form for 2.
                        val summary = localisationProvider.localizePlural(defaultTextL10n, nd.notificationCount - 1)
                        listOf(SpannableString(title.textOrDefault("").toBoldAndConcat(summary)))
                    }
                // Uses the raw texts joined by "; ", with no prefix, title or default
                // substitution.
                TextStyles.ALL_TEXTS_IN_ONE -> listOf(SpannableString(nd.texts.asSequence().map { it.text }.joinToString("; ")))
                else -> nd.texts.mapIndexed { i, text ->
                    nd.groupTitlesWithSex
                        .getOrNull(i)
                        .let  { p -> getPrefix(prefixL10n, localisationProvider, p?.second, nd) }
                        .let  { prefix -> SpannableString("$prefix${text.text.textOrDefault(defaultText)}") }
                }
            }
        }
    }

    /**
     * Returns an empty string when the prefix key is empty. Otherwise the sex comes from the
     * argument, then the user, and finally true, and a trailing space is added so the prefix sits
     * directly before the main text.
     */
    internal fun getPrefix(prefixL10n: String, localisationProvider: ILocalisationProvider, sex: Boolean?, nd: NotificationData): String {
        return if (prefixL10n.isNotEmpty())
            localisationProvider.localizeSex(prefixL10n, (sex ?: nd.user?.sex) ?: true) + " "
        else ""
    }

    fun getTickerFunction(
        notificationTexts: NotificationTexts,
        localisationProvider: ILocalisationProvider,
        titleFunction: (NotificationData) -> String
    ): (NotificationData, Boolean) -> SpannableString {
        val textDefaultText = localisationProvider.localize(notificationTexts.defaultTextL10n)
        val prefixTextL10n = notificationTexts.prefixTextL10n

        // Both prefix forms are localized once here, and each call only chooses between them.
        val textMaleTemp = localisationProvider.localizeSex(prefixTextL10n, true)
        val textFemaleTemp = localisationProvider.localizeSex(prefixTextL10n, false)

        val textMale = "$textMaleTemp "
        val textFemale = "$textFemaleTemp "

        return { nd: NotificationData, useDefault: Boolean ->
            val text = if (!useDefault) textDefaultText else nd.texts.lastOrNull()?.text.textOrDefault(textDefaultText)

            val tickerText = if (prefixTextL10n.isNotEmpty()) {
                // an unknown user gets the male form
                val male = nd.user?.sex != false
                if (male) textMale else textFemale
            } else {
                ""
            }

            titleFunction(nd).toBoldAndConcat("$tickerText$text")
        }
    }

    /**
     * Bolds only the receiver; for example, "Ann".toBoldAndConcat("liked") gives "Ann liked" with
     * bold over 0..3. An empty receiver yields the second text with no span and no leading space.
     */
    internal fun String.toBoldAndConcat(secondText: String): SpannableString =
        if (this.isNotEmpty()) {
            SpannableString("$this $secondText").also {
                it.setSpan(BOLD_SPAN, 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            SpannableString(secondText)
        }
}
