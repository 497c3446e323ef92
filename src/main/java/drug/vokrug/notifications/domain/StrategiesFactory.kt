/*
 * Converts a notification description into a NotificationStrategy by copying its flags and
 * settings and wrapping its texts, summaries, ticker and push data in lambdas. Lambdas that take
 * notification data are evaluated on each call, so localisation happens when a notification is
 * shown. The join type chosen first decides both the join function and the notification id
 * function.
 */
package drug.vokrug.notifications.domain

import drug.vokrug.notifications.domain.helpers.JoinFunctions
import drug.vokrug.notifications.domain.helpers.PushFunctions
import drug.vokrug.notifications.domain.helpers.TextsFunctions
import drug.vokrug.notifications.domain.helpers.getTitle

internal fun NotificationInterface.toStrategy(
    strategiesCount: Int,
    localisationProvider: ILocalisationProvider
) = NotificationStrategy().apply {

    // Order matters: app notifications win, then invisible ones get DEFAULT, then the legacy
    // style, and only then empty texts. Example: a visible non-app notification with collapsed
    // style SUMMARY and empty title, default and prefix keys gets LAST_NOTIFICATION.
    val types = if (appNotification) JoinTypes.APP
    else if (invisible) JoinTypes.DEFAULT
    else if (groupNotificationTexts.collapsedTextStyle == TextStyles.NICK_WITH_SUMMARY) JoinTypes.DEFAULT_LEGACY
    else if (isEmpty(groupNotificationTexts)) JoinTypes.LAST_NOTIFICATION
    else JoinTypes.DEFAULT

    type = this@toStrategy.name
    // Offset by two from the count, so with 3 existing strategies the index is 5.
    index = strategiesCount + 2

    join = JoinFunctions.getJoinFunction(types)
    notificationIdFunction = JoinFunctions.getNotificationIdFunction(types)

    // Picks group or single texts per call; an empty title key falls back to the nick or title
    // from the data.
    title = {
        if (it.isGroupNotification()) groupNotificationTexts.getTitle(it, localisationProvider)
        else singleNotificationTexts.getTitle(it, localisationProvider)
    }
    text = TextsFunctions.getText(groupNotificationTexts, singleNotificationTexts, localisationProvider)
    textsForExpandedState = TextsFunctions.getTextsList(groupNotificationTexts, singleNotificationTexts, localisationProvider)

    // The plural form follows the counter or list count of the given data.
    summaryText = { localisationProvider.localizePlural(summaryTextL10n, it.getCounterOrListCount()) }
    summaryForAppNotification = { localisationProvider.localizePlural(summaryTextForAppNotificationL10n, it.getCounterOrListCount()) }

    // Must run after title is assigned because the ticker function captures that lambda; without
    // showTicker the field keeps its default.
    if (showTicker) {
        tickerText = TextsFunctions.getTickerFunction(singleNotificationTexts, localisationProvider, title)
    }

    smallIcon = icon
    headsUp = headsUpHook

    led = this@toStrategy.led
    autoCancel = this@toStrategy.autoCancel
    soundUri = this@toStrategy.sound

    needSaveInStorage = this@toStrategy.needSaveInStorage
    needValidate = this@toStrategy.needValidate
    validationHook = this@toStrategy.validationHook
    invisibleNotification = this@toStrategy.invisible

    maxSingleNotificationsCount = this@toStrategy.maxSingleNotificationsCount
    systemSettings = notificationSystemSettings

    pushTypes = pushInfo.types.map { it.name }
    uniqueIdFromPush = PushFunctions.getUniqueIdFunction(this@toStrategy.pushInfo.pushUniqueId)
    pushText = PushFunctions.getPushTextFunction(this@toStrategy.pushInfo, localisationProvider)

    actions = this@toStrategy.actions
    appNotification = this@toStrategy.appNotification
}

/**
 * True only when all three keys are empty.
 */
private fun isEmpty(texts: NotificationTexts) =
    texts.titleL10n.isEmpty() && texts.defaultTextL10n.isEmpty() && texts.prefixTextL10n.isEmpty()
