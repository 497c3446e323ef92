/*
 * Builds a NotificationStrategy from a notification description. It first picks a join type, then
 * fills the strategy's fields: plain flags are copied over, and titles, summaries and push values
 * are set as lambdas that read NotificationData only when the strategy is applied. Those lambdas
 * capture the localisation provider and the receiver, so strings are localized at display time
 * rather than at build time.
 */
package drug.vokrug.notifications.push.domain

import drug.vokrug.notifications.push.domain.helpers.JoinFunctions
import drug.vokrug.notifications.push.domain.helpers.PushFunctions
import drug.vokrug.notifications.push.domain.helpers.TextsFunctions
import drug.vokrug.notifications.push.domain.helpers.getTitle

/**
 * True only when the title, default and prefix localisation keys are all empty. A visible
 * notification in that state joins as LAST_NOTIFICATION.
 */
private fun NotificationTexts.isEmpty(): Boolean =
    this.titleL10n.isEmpty() && this.defaultTextL10n.isEmpty()
            && this.prefixTextL10n.isEmpty()

fun NotificationInterface.toStrategy(
    strategiesCount: Int,
    localisationProvider: ILocalisationProvider
): NotificationStrategy {
    val strategy = NotificationStrategy()
    // Branch order decides the type. An invisible notification always gets DEFAULT. A visible one
    // with NICK_WITH_SUMMARY gets DEFAULT_LEGACY even if its group texts are empty. A visible one
    // with style DEFAULT and empty group texts gets LAST_NOTIFICATION.
    val type = when {
        invisible -> JoinTypes.DEFAULT
        groupNotificationTexts.collapsedTextStyle == TextStyles.NICK_WITH_SUMMARY -> JoinTypes.DEFAULT_LEGACY
        groupNotificationTexts.isEmpty() -> JoinTypes.LAST_NOTIFICATION
        else -> JoinTypes.DEFAULT
    }
    with(strategy) {
        this.type = name
        // The index is offset by two from the number of strategies passed in, so a count of 3
        // gives index 5.
        index = strategiesCount + 2
        join = JoinFunctions.getJoinFunction(type)
        notificationIdFunction = JoinFunctions.getNotificationIdFunction(type)
        // Chooses group or single texts for each data item at call time. In both cases a non-empty
        // title key is localized, otherwise the nick or title from the data is used.
        title = {
            if (it.isGroupNotification()) {
                this@toStrategy.groupNotificationTexts.getTitle(it, localisationProvider)
            } else {
                this@toStrategy.singleNotificationTexts.getTitle(it, localisationProvider)
            }
        }
        text = TextsFunctions.getText(
            groupNotificationTexts,
            singleNotificationTexts,
            localisationProvider
        )
        textsForExpandedState = TextsFunctions.getTextsList(
            groupNotificationTexts, singleNotificationTexts,
            localisationProvider
        )
        // The plural form follows the data's counter or list count.
        summaryText = {
            localisationProvider.localizePlural(this@toStrategy.summaryTextL10n, it.getCounterOrListCount())
        }
        summaryForAppNotification = {
            localisationProvider.localizePlural(
                this@toStrategy.summaryTextForAppNotificationL10n,
                it.getCounterOrListCount()
            )
        }
        // tickerText stays unset when showTicker is false. The ticker function receives the title
        // lambda, so title must be assigned before this point.
        if (showTicker) {
            tickerText = TextsFunctions.getTickerFunction(
                singleNotificationTexts,
                localisationProvider, title
            )
        }
        smallIcon = icon
        headsUp = headsUpHook
        led = this@toStrategy.led
        autoCancel = this@toStrategy.autoCancel
        soundUri = sound
        needSaveInStorage = this@toStrategy.needSaveInStorage
        needValidate = this@toStrategy.needValidate
        validationHook = this@toStrategy.validationHook
        invisibleNotification = this@toStrategy.invisible
        maxSingleNotificationsCount = this@toStrategy.maxSingleNotificationsCount
        systemSettings = notificationSystemSettings
        // Push types are kept as enum name strings.
        pushTypes = pushInfo.types.map { it.name }
        uniqueIdFromPush = PushFunctions.getUniqueIdFunction(pushInfo.pushUniqueId)
        pushText =
            PushFunctions.getPushTextFunction(pushInfo, localisationProvider)
        actions = this@toStrategy.actions
        priority = this@toStrategy.priority
    }
    return strategy
}
