/*
 * Extension functions that load a user avatar into an ImageView, with an optional badge and frame.
 * The public entry points take a User or raw fields, swap in a fixed photo ID and a grey filter
 * for deleted users, and turn the AvatarSize into image references for the photo and the badge.
 * The private showUserAvatar then calls showUserAvatarOnly when there is neither a usable badge
 * nor a frame bitmap, and showUser otherwise.
 */
@file:JvmName("AvaImageViewExtensionsKt")

package drug.vokrug.uikit.widget.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.widget.ImageView
import androidx.annotation.DrawableRes
import drug.vokrug.IShapeProvider.IShape
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.imageloader.domain.ImageScaleCrop
import drug.vokrug.imageloader.domain.ImageScaleCrop.CROP_TOP
import drug.vokrug.imageloader.domain.ImageScaleCrop.KEEP_ASPECT_RATIO
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.User

private const val BADGE_DEFAULT_SCALE = 0.4f
// id фото, которое показывается вместо аватарки удалённого пользователя
private const val SYS_USER_PHOTO_ID = 128L

/**
 * Turning off the badge or the frame passes null for it, and addFramePadding follows showVipFrame
 * whatever frame resource the VIP level yields.
 */
@JvmOverloads
fun ImageView.showUserAvatar(
    user: User,
    shape: IShape,
    size: AvatarSize,
    showBadge: Boolean = true,
    showVipFrame: Boolean = true,
    scaleCrop: ImageScaleCrop = KEEP_ASPECT_RATIO,
    badgeScale: Float = BADGE_DEFAULT_SCALE,
) {
    this.showUserAvatar(
        nick = user.nick,
        photoId = user.photoId,
        badgeId = if (showBadge) user.badgeId else null,
        frameRes = if (showVipFrame) {
            getVipUserFrame(
                userVipLevel = user.vipLevel
            )
        } else {
            null
        },
        addFramePadding = showVipFrame,
        deleted = user.deleted,
        shape = shape,
        size = size,
        scaleCrop = scaleCrop,
        badgeScale = badgeScale,
    )
}

/**
 * Every user gets a list-size avatar reference; deleted status, badges and frames are not applied
 * here.
 */
fun ImageView.showUserAvatarGroup(
    users: List<User>,
    shape: IShape,
    childShape: IShape,
    scaleCrop: ImageScaleCrop = KEEP_ASPECT_RATIO,
) {
    showMultipleUsers(
        users = users
            .map { user ->
                ImageType
                    .AVATAR
                    .getListRef(id = user.photoId)
                    .toAvatarDesc(
                        nick = user.nick,
                    )
            }
            .toTypedArray(),
        shape = shape,
        childShape = childShape,
        scaleCrop = scaleCrop,
    )
}

fun ImageView.showUserAvatarPlain(
    nick: String,
    photoId: Long,
    deleted: Boolean,
) {
    showUserAvatarOnly(
        userImageDesc = ImageType.AVATAR.getBigSizeRef(id = checkDeleted(photoId, deleted)).toAvatarDesc(nick),
        shape = ShapeProvider.ORIGINAL,
        scaleCrop = CROP_TOP,
        forceScale = false,
    )
}

/**
 * Sets the view's colour filter as a side effect: saturation 0 greys out a deleted user, and 1
 * restores full colour on a reused view. Callers must load the returned ID, not the input one.
 */
private fun ImageView.checkDeleted(photoId: Long, deleted: Boolean): Long {
    val matrix = ColorMatrix()
    matrix.setSaturation(if (deleted) 0f else 1f)
    this.colorFilter = ColorMatrixColorFilter(matrix)
    return if (deleted) SYS_USER_PHOTO_ID else photoId
}

/**
 * Decodes the resource into a new Bitmap on each call; a null ID gives null and so no frame.
 */
private fun ImageView.getBitmap(@DrawableRes resId: Int?) = resId?.let {
    BitmapFactory.decodeResource(context.resources, it)
}

private fun ImageReference.toAvatarDesc(nick: String) = UserImageDesc(this.type, this.id, nick)

@JvmOverloads
fun ImageView.showUserAvatar(
    nick: String,
    photoId: Long,
    badgeId: Long?,
    frameRes: Int?,
    addFramePadding: Boolean,
    deleted: Boolean,
    shape: IShape,
    size: AvatarSize,
    scaleCrop: ImageScaleCrop = KEEP_ASPECT_RATIO,
    badgeScale: Float = BADGE_DEFAULT_SCALE,
) {
    // The size picks list-size or middle-size photo references; the exhaustive when means a new
    // AvatarSize needs a branch here.
    val safePhotoId = checkDeleted(photoId, deleted)
    val avaRef: ImageReference = when (size) {
        AvatarSize.Small -> ImageType.AVATAR.getListRef(safePhotoId)
        AvatarSize.Middle -> ImageType.AVATAR.getMiddleSizeRef(safePhotoId)
    }
    // Badge references follow the avatar size: small-stroke for Small, big for Middle.
    val badgeRef = if (badgeId != null) {
        when (size) {
            AvatarSize.Small -> ImageType.BADGE.getSmallStrokeRef(badgeId)
            AvatarSize.Middle -> ImageType.BADGE.getBigRef(badgeId)
        }
    } else {
        null
    }
    val vipLevelBitmap = getBitmap(frameRes)
    // forceScale is true for Small avatars or whenever a badge ID is given, but it only reaches
    // the showUserAvatarOnly path.
    showUserAvatar(
        avaRef = avaRef,
        badgeRef = badgeRef,
        vipLevelBitmap = vipLevelBitmap,
        addFramePadding = addFramePadding,
        nick = nick,
        shape = shape,
        scaleCrop = scaleCrop,
        badgeScale = badgeScale,
        forceScale = size == AvatarSize.Small || badgeId != null
    )
}

private fun ImageView.showUserAvatar(
    avaRef: ImageReference,
    badgeRef: ImageReference?,
    vipLevelBitmap: Bitmap?,
    addFramePadding: Boolean,
    nick: String,
    shape: IShape,
    scaleCrop: ImageScaleCrop,
    badgeScale: Float,
    forceScale: Boolean
) {
    // A badge ID of zero or below counts as no badge, so badgeId 0 yields no badge parameters.
    val badgeParams = if (badgeRef != null && badgeRef.id > 0) {
        BadgeImageParams(
            badgeType = badgeRef.type,
            badgeId = badgeRef.id,
            badgeShape = ShapeProvider.ORIGINAL,
            badgeScale = badgeScale
        )
    } else {
        null
    }

    val userImageDesc = avaRef.toAvatarDesc(nick)

    // addFramePadding and badgeScale matter only when showUser is called; the plain path drops
    // them.
    if (badgeParams == null && vipLevelBitmap == null) {
        showUserAvatarOnly(
            userImageDesc = userImageDesc,
            shape = shape,
            scaleCrop = scaleCrop,
            forceScale = forceScale
        )
    } else {
        showUser(
            userImageDesc = userImageDesc,
            shape = shape,
            frame = vipLevelBitmap,
            addFramePadding = addFramePadding,
            badge = badgeParams,
            scaleCrop = scaleCrop
        )
    }
}
