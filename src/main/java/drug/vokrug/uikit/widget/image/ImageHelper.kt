/*
 * Extension functions on ImageView that turn users, image references and drawables into calls to
 * lower-level loaders, plus a pinch-zoom switch. Each show overload only fills defaults and
 * forwards: the ImageReference overloads split the reference into its type and id, and the blur
 * ones pass radius ahead of shape. enableZoom builds a new ZoomTouchListener on every call and
 * installs it as the view's touch listener, replacing whatever was there, while disableZoom clears
 * the touch listener outright.
 */
package drug.vokrug.uikit.widget.image

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Point
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.GestureDetector
import android.view.ScaleGestureDetector
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import drug.vokrug.IShapeProvider.IShape
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.imageloader.domain.ImageScaleCrop
import drug.vokrug.uikit.widget.shape.Shape
import drug.vokrug.user.User
import setup.ZoomConfig
import zoom.ZoomEndAction
import zoom.ZoomGestureListener
import zoom.ZoomImmersiveConfig
import zoom.ZoomTouchListener

fun ImageView.clear() {
    internalClear()
}

/**
 * The user's avatar at list size, in [shape], with the VIP frame of the user's level; the user's
 * badge stands on it only with [showOnlineStatus].
 */
@JvmOverloads
fun ImageView.showSmallUserAva(user: User, shape: IShape, showOnlineStatus: Boolean = true) {
    showUserAvatar(user, shape, AvatarSize.Small, showBadge = showOnlineStatus)
}

/** The avatar of photo [photoId] at list size, in [shape], with no badge or frame; [nick] gives its letter stub. */
fun ImageView.showSmallUserAva(photoId: Long, nick: String, shape: IShape) {
    // Passes explicit nulls and false for every decoration that would come from a User, since only
    // a photo id and a nick are known here.
    showUserAvatar(
        nick = nick,
        photoId = photoId,
        badgeId = null,
        frameRes = null,
        addFramePadding = false,
        deleted = false,
        shape = shape,
        size = AvatarSize.Small
    )
}

/** As [showSmallUserAva], at middle size. */
@JvmOverloads
fun ImageView.showMiddleUserAva(user: User, shape: IShape, showOnlineStatus: Boolean = true) {
    showUserAvatar(user, shape, AvatarSize.Middle, showBadge = showOnlineStatus)
}

/**
 * Defaults to a transparent loader color and KEEP_ASPECT_RATIO cropping, and JvmOverloads gives
 * Java callers the shorter signatures.
 */
@JvmOverloads
fun ImageView.showBlurServerImage(
    ref: ImageReference,
    shape: Shape,
    radius: Int,
    @ColorInt loaderColor: Int = Color.TRANSPARENT,
    scaleCrop: ImageScaleCrop = ImageScaleCrop.KEEP_ASPECT_RATIO
) {
    showBlurServerImage(ref.type, ref.id, radius, shape, loaderColor, scaleCrop)
}

/**
 * Sets target bitmap to blurred image
 *
 * @param loaderDrawable drawable that will be shown before real image is loaded
 */
@JvmOverloads
fun ImageView.showBlurServerImage(
    ref: ImageReference,
    shape: Shape,
    radius: Int,
    loaderDrawable: Drawable,
    scaleCrop: ImageScaleCrop = ImageScaleCrop.KEEP_ASPECT_RATIO
) {
    showBlurServerImage(ref.type, ref.id, radius, shape, loaderDrawable, scaleCrop)
}

@JvmOverloads
fun ImageView.showServerImage(
    ref: ImageReference,
    shape: Shape,
    @ColorInt loaderColor: Int = Color.TRANSPARENT,
    scaleCrop: ImageScaleCrop = ImageScaleCrop.KEEP_ASPECT_RATIO,
    onLoaded: () -> Unit = {}
) {
    // onLoaded defaults to a no-op, and the drawable-based overload below takes no such callback.
    showServerImage(ref.type, ref.id, shape, loaderColor, scaleCrop, onLoaded)
}

@JvmOverloads
fun ImageView.showServerImage(
    ref: ImageReference,
    shape: Shape,
    loaderDrawable: Drawable,
    scaleCrop: ImageScaleCrop = ImageScaleCrop.KEEP_ASPECT_RATIO
) {
    showServerImage(ref.type, ref.id, shape, loaderDrawable, scaleCrop)
}

/**
 * Passing null drops any touch listener on the view, not only one set by enableZoom, so other
 * touch handling must be set again afterwards.
 */
fun ImageView.disableZoom() {
    this.setOnTouchListener(null)
}

/**
 * Each call makes a fresh listener with its own state, so calling it twice does not stack
 * handlers: the latest one replaces the earlier one.
 */
fun ImageView.enableZoom(activity: Activity, immersiveMode: Boolean = false) {
    val zoomConfig = ZoomConfig(21, false).apply {
        this.activity = activity
    }
    val immersiveConfig = ZoomImmersiveConfig().apply {
        immersiveModeEnabled = immersiveMode
    }
    if (this == null) {
        throw IllegalArgumentException("Target view must not be null")
    }
    // Wires pinch-zoom and gesture handling onto this view
    val touchListener = ZoomTouchListener()
    // The listener starts idle: state 0, scale 1.0 (unscaled), fresh midpoints and target
    // coordinates, and no end animation running.
    touchListener.state = 0
    val gestureListener = ZoomGestureListener(touchListener, 0)
    touchListener.scaleFactor = 1.0f
    touchListener.currentMidPoint = PointF()
    touchListener.initialMidPoint = PointF()
    touchListener.targetCoordinates = Point()
    touchListener.animatingZoomEnd = false
    // The end action and the gesture listener both hold this same listener, so all three share its
    // fields during a gesture.
    touchListener.endZoomAction = ZoomEndAction(touchListener)
    touchListener.zoomConfig = zoomConfig
    touchListener.target = this
    touchListener.immersiveConfig = immersiveConfig
    touchListener.endInterpolator = AccelerateDecelerateInterpolator()
    // The scale detector reports straight into the touch listener, while other gestures reach it
    // through the gesture listener.
    touchListener.scaleDetector = ScaleGestureDetector(context, touchListener)
    touchListener.gestureDetector = GestureDetector(context, gestureListener)
    // Installed last, so no touch event reaches a listener whose fields are still unset.
    setOnTouchListener(touchListener)
}

fun AppCompatImageView.showTintDrawable(@DrawableRes drawableResId: Int, @ColorInt color: Int) {
    // ColorStateList.valueOf gives one color for every view state, so the tint does not change on
    // press or focus.
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
    setImageResource(drawableResId)
}
