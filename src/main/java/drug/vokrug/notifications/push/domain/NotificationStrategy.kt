package drug.vokrug.notifications.push.domain

import android.net.Uri
import android.text.SpannableString

/**
 * Configuration for one notification type. Every member has a default, so a strategy only
 * overrides what its type needs. By default, uniqueIdFromPush returns the current time, so pushes
 * arriving at different times get different ids.
 */
class NotificationStrategy {
    /**
     * Тип уведомления
     */
    var type: String = ""

    /**
     * Тип пуша
     */
    var pushTypes: List<String> = emptyList()

    /**
     * Функция для вычисления id уведомления.
     */
    var uniqueIdFromPush: (data: Map<String, String>, currentTime: Long) -> Long =
        { _, currentTime ->
            currentTime
        }

    /**
     * The default notificationIdFunction returns its index argument unchanged. If this index is
     * passed to it, every notification of the type gets id 1.
     */
    var index: Int = 1

    /**
     * Результирующий uniqueId для уведомления
     */
    var notificationIdFunction: (index: Int, uniqueId: Long, pushes: List<PushGroupType>) -> Int =
        { index, _, _ ->
            index
        }

    /**
     * Иконка уведомления
     */
    var smallIcon: Int = 0

    /**
     * Проверка на необходимость показа уведомления на основании внутреннего состояния
     * (например, какой-нибудь флаг)
     */
    var validationHook: () -> Boolean = { true }

    /**
     * Число одиночных уведомлений, после которого начинается группировка
     */
    var maxSingleNotificationsCount: Int = 1

    /**
     * Склейка push-уведомлений в одну notification
     */
    var join: (p: List<NotificationDataWithImages>, strategies: Map<String, NotificationStrategy>, dark: Boolean) -> List<NotificationDataWithImages> =
        { list, _, _ -> list }

    /**
     * Вызвать heads up уведомление
     */
    var headsUp: (data: NotificationUser?) -> Boolean = { false }

    /**
     * Адаптер данных из пуша в текст самого пуша (Текст, который всплывает сверху)
     */
    var pushText: (pushType: String, data: NotificationUser, text: String) -> String =
        { _, _, text ->
            text
        }

    /**
     * Адаптер данных из пуша к сообщению по умолчанию
     */
    var text: (NotificationData, Boolean, Boolean) -> SpannableString =
        { _, _, _ ->
            SpannableString("")
        }

    /**
     * Defaults to an empty title. Unlike tickerText, this never returns null.
     */
    var title: (data: NotificationData) -> String = { "" }

    /**
     * Текст, который показывается в случае развернутого уведомления
     */
    var textsForExpandedState: (NotificationData, Boolean, Boolean) -> List<SpannableString> =
        { _, _, _ -> emptyList() }

    /**
     * Краткое сообщение в развернутом случае
     */
    var summaryText: (data: NotificationData) -> String = { "" }

    /**
     * This is separate from summaryText. Both default to an empty string, so a type must set each
     * one it shows.
     */
    var summaryForAppNotification: (data: NotificationData) -> String = { "" }

    /**
     * Текст уведомления
     */
    var tickerText: (data: NotificationData, darkTheme: Boolean) -> SpannableString? =
        { _, _ ->
            val string = SpannableString("")
            string
        }

    /**
     * Сохранять ли уведомления в хранилище
     */
    var needSaveInStorage: Boolean = true

    /**
     * Массив действий для уведомления
     */
    var actions: List<NotificationAction> = listOf()

    /**
     * Перехватывать ли нажатие
     */
    var needValidate: Boolean = true

    /**
     * Звуковой сигнал
     */
    var soundUri: Uri? = null

    /**
     * Приоритет уведомления
     */
    var priority: Int = 0

    /**
     * Мигание
     */
    var led: Boolean = false

    /**
     * Тихое уведомление
     */
    var invisibleNotification: Boolean = false

    /**
     * Закрывать ли уведомление при нажатии
     */
    var autoCancel: Boolean = false

    /**
     * Системные настройки уведомления
     */
    var systemSettings: NotificationSystemSettings = NotificationSystemSettings("")
}
