/*
 * Small extension helpers that default empty strings, read boolean preference keys, resolve a
 * title, map a User to a NotificationUser and turn its avatar into a stream of image states.
 */
package drug.vokrug.notifications.domain.helpers

import android.content.SharedPreferences

import drug.vokrug.imageloader.domain.IImageUseCases
import drug.vokrug.imageloader.domain.ImageState
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.imageloader.domain.Transformation
import drug.vokrug.notifications.domain.ILocalisationProvider
import drug.vokrug.notifications.domain.NotificationData
import drug.vokrug.notifications.domain.NotificationImageFlows
import drug.vokrug.notifications.domain.NotificationImageState
import drug.vokrug.notifications.domain.NotificationTexts
import drug.vokrug.notifications.domain.NotificationUser
import drug.vokrug.notifications.domain.PreferenceKey
import drug.vokrug.notifications.domain.getNickOrTitle
import drug.vokrug.user.User

/**
 * Both null and an empty string yield the default.
 */
internal fun String?.textOrDefault(default: String) = if (this.isNullOrEmpty()) default else this
/**
 * A missing key yields the key's own defaultValue.
 */
internal fun PreferenceKey.get(preference: SharedPreferences) = preference.getBoolean(key, defaultValue)

/**
 * An empty title key falls back to the nick or title carried by the data rather than a localized
 * string.
 */
internal fun NotificationTexts.getTitle(notificationData: NotificationData, localisationProvider: ILocalisationProvider) =
    if (titleL10n.isNotEmpty()) localisationProvider.localize(titleL10n)
    else notificationData.getNickOrTitle()

internal fun User.toNotificationUser() = NotificationUser(userId, photoId, age.toInt(), sex, nick)

internal fun NotificationUser.getImageFlows(imageUseCases: IImageUseCases): NotificationImageFlows {
    val cacheKey = ImageType.AVATAR.getListRef(photoId)
    // Each emitted state maps to a NotificationImageState whose flag is true for every state
    // except COMPLETE.
    val avatarImageFlowable = imageUseCases.getImage(cacheKey, Transformation.NONE).map {
        NotificationImageState(it.image, it.state != ImageState.State.COMPLETE)
    }
    return NotificationImageFlows(avatarImageFlowable)
}
