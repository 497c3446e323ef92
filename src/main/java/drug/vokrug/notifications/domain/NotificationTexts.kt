/*
 * Groups a notification's title, default and prefix text keys with its collapsed and expanded text
 * styles, all defaulted.
 */
package drug.vokrug.notifications.domain

data class NotificationTexts(
        val titleL10n: String = "",
        val defaultTextL10n: String = "",
        val prefixTextL10n: String = "",
        val collapsedTextStyle: TextStyles = TextStyles.DEFAULT,
        val expandedTextStyle: TextStyles = TextStyles.DEFAULT
)
