/*
 * Groups a notification's title, default and prefix texts and its two text styles; every field has
 * a default.
 */
package drug.vokrug.notifications.push.domain

data class NotificationTexts(
    val titleL10n: String = "",
    val defaultTextL10n: String = "",
    val prefixTextL10n: String = "",
    val collapsedTextStyle: TextStyles = TextStyles.DEFAULT,
    val expandedTextStyle: TextStyles = TextStyles.DEFAULT
)
