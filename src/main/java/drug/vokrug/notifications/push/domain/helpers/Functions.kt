/*
 * Stateless extension helpers that convert preference, image, user and app-state values into what
 * the push notification code uses. The title and string helpers share one rule: a configured
 * localisation key or non-empty value wins, and data from the notification or a given default is
 * the fallback.
 */
package drug.vokrug.notifications.push.domain.helpers

import android.content.SharedPreferences

import drug.vokrug.imageloader.domain.IImageUseCases
import drug.vokrug.imageloader.domain.ImageState
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.imageloader.domain.Transformation
import drug.vokrug.notifications.AppState
import drug.vokrug.notifications.push.domain.ILocalisationProvider
import drug.vokrug.notifications.push.domain.NotificationData
import drug.vokrug.notifications.push.domain.NotificationImageFlows
import drug.vokrug.notifications.push.domain.NotificationImageState
import drug.vokrug.notifications.push.domain.NotificationTexts
import drug.vokrug.notifications.push.domain.NotificationUser
import drug.vokrug.notifications.push.domain.PreferenceKey
import drug.vokrug.notifications.push.domain.getNickOrTitle
import drug.vokrug.user.User

fun PreferenceKey.get(preference: SharedPreferences): Boolean =
    preference.getBoolean(key, defaultValue)

fun NotificationUser.getImageFlows(imageUseCases: IImageUseCases): NotificationImageFlows =
    NotificationImageFlows(
        imageFlow = imageUseCases.getImage(ImageType.AVATAR.getListRef(this.photoId), Transformation.NONE)
            .map {
                // The loading flag is true for every image state except COMPLETE, so any
                // unfinished image is reported as still loading.
                NotificationImageState(it.image, it.state != ImageState.State.COMPLETE)
            }
    )

/**
 * Used by the title lambda in the strategy. An empty title key falls back to the nick or title
 * carried by the data.
 */
fun NotificationTexts.getTitle(notificationData: NotificationData, localisationProvider: ILocalisationProvider): String =
    if (titleL10n.isNotEmpty()) {
        localisationProvider.localize(titleL10n)
    } else {
        notificationData.getNickOrTitle()
    }

/**
 * Both null and "" yield the default, while a blank string such as " " is returned unchanged.
 */
fun String?.textOrDefault(default: String) =
    if (this.isNullOrEmpty()) {
        default
    } else {
        this
    }

fun User.toNotificationUser(): NotificationUser =
    NotificationUser(userId, photoId, age.toInt(), sex, nick)

/**
 * FOREGROUND maps to "inactive" when opened from a push, e.g. fromPush=true. Any state other than
 * FOREGROUND or BACKGROUND also gives "inactive".
 */
fun AppState.toStatEvent(fromPush: Boolean): String =
    when (this) {
        AppState.FOREGROUND -> if (!fromPush) "foreground" else "inactive"
        AppState.BACKGROUND -> "background"
        else -> "inactive"
    }
