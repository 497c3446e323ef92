/*
 * Extension functions that show server-hosted images in an ImageView. Each public entry builds a
 * shape-filled placeholder, wraps it in a CrossFadeDrawable, and describes the image as one or
 * more Loader objects. Each Loader pairs an ImageDesc with a streaming load function, a
 * synchronous fast-cache lookup and a result callback. The simpler overloads funnel into the
 * showServerImage variant that takes explicit load functions, which hands a single Loader to the
 * vararg showServerImage. The private factories read wrap-content state and padded size when their
 * lambda runs, not when it is built, and the callbacks cross-fade or directly set the bitmap
 * before reattaching the drawable.
 */
package drug.vokrug.uikit.widget.image

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.widget.ImageView

import drug.vokrug.IShapeProvider.IShape
import drug.vokrug.getAttrColor
import drug.vokrug.imageloader.IImageLoader
import drug.vokrug.imageloader.domain.ImageScaleCrop
import drug.vokrug.uikit.R

/**
 * The placeholder uses the theme's themeLightBackground_Saturate2 colour and blur is off;
 * forceScale reaches only the streaming load, because the fast-cache factory takes no such
 * argument.
 */
fun ImageView.showUserAvatarOnly(
    userImageDesc: UserImageDesc,
    shape: IShape,
    scaleCrop: ImageScaleCrop,
    forceScale: Boolean
) {
    val loaderDrawable = ShapeDrawable(shape, context.getAttrColor(R.attr.themeLightBackground_Saturate2))
    showServerImage(
        type = userImageDesc.type,
        id = userImageDesc.id,
        shape = shape,
        loaderDrawable = loaderDrawable,
        loadFunc = createDefaultLoadFun(scaleCrop, userImageDesc.nick, forceScale),
        fastLoadFunc = createDefaultFastLoadFun(scaleCrop, nick = userImageDesc.nick),
        blur = false
    )
}

/**
 * This overload turns a plain colour into a shape-filled placeholder and defers to the Drawable
 * variant below.
 */
fun ImageView.showServerImage(
    type: String, id: Long,
    shape: IShape,
    loaderColor: Int,
    scaleCrop: ImageScaleCrop,
    onLoaded: () -> Unit = {}
) {
    val loaderDrawable = ShapeDrawable(shape, loaderColor)
    this.showServerImage(
        type, id, shape, loaderDrawable, scaleCrop, onLoaded
    )
}

fun ImageView.showServerImage(
    type: String,
    id: Long,
    shape: IShape,
    loaderDrawable: Drawable,
    scaleCrop: ImageScaleCrop,
    onLoaded: () -> Unit = {}
) {
    // The default factories are built without a nick, so they take the nick-less IImageLoader
    // calls.
    showServerImage(
        type, id, shape, loaderDrawable,
        loadFunc = createDefaultLoadFun(scaleCrop),
        fastLoadFunc = createDefaultFastLoadFun(scaleCrop),
        blur = false,
        onLoaded = onLoaded
    )
}

/**
 * Avatar, optional frame and optional badge are composed into one AvaDrawable, and avatar and
 * badge are loaded as separate Loaders that each update their own CrossFadeDrawable slot inside
 * it.
 */
fun ImageView.showUser(
    userImageDesc: UserImageDesc,
    shape: IShape,
    frame: Bitmap?,
    addFramePadding: Boolean,
    badge: BadgeImageParams?,
    scaleCrop: ImageScaleCrop
) {
    val loaders = arrayListOf<Loader>()

    val loaderDrawable = ShapeDrawable(shape, context.getAttrColor(R.attr.themeLightBackground_Saturate2))
    val fadedImage = CrossFadeDrawable(loaderDrawable, null)
    // The badge slot exists only when badge params are given; the badge loader is added only in
    // that case as well.
    val badgeImage = badge?.let { CrossFadeDrawable(null, null) }
    val combinedDrawable = AvaDrawable(fadedImage, frame, badgeImage, addFramePadding)

    val imageDesc = ImageDesc(userImageDesc.type, userImageDesc.id, shape, false)
    // The avatar load always forces scaling here, whereas showUserAvatarOnly lets the caller
    // decide.
    val loadFun = createDefaultLoadFun(
        scaleCrop, userImageDesc.nick, true
    )
    // The callback fades in only when the result flag is false and the slot is still empty, and
    // otherwise sets the bitmap directly. It then reattaches the whole AvaDrawable rather than the
    // slot, and unlike the single-image callback it does not request layout.
    val onResultReady: (ImageDesc, Pair<Bitmap, Boolean>) -> Unit = { _, result ->
        val drawable = BitmapDrawable(resources, result.first)
        if (!result.second && !fadedImage.hasContent()) {
            fadedImage.fadeIn(drawable)
        } else {
            fadedImage.fastSetIn(drawable)
        }
        resetDrawable(combinedDrawable)
    }
    loaders += Loader(
        imageDesc,
        loadFun,
        createDefaultFastLoadFun(scaleCrop, userImageDesc.nick),
        onResultReady
    )

    if (badge != null) {
        // The badge size is derived from the avatar's padded size. For example, width 0 before
        // layout, measuredWidth 200 and padding 8 on each side give 184, and a badgeScale of 0.3
        // turns that into a 55 pixel request (55.2 truncated by toInt).
        val badgeLoadFun: (ImageDesc) -> io.reactivex.Flowable<Bitmap> = {
            if (isWrapContent) {
                IImageLoader.instance.getImage(it.type, it.id, it.shape).bitmaps()
            } else {
                val (fullWidth, fullHeight) =
                    if (width > 0 && height > 0) width to height else measuredWidth to measuredHeight
                val imageWidth = fullWidth - (paddingLeft + paddingRight)
                val imageHeight = fullHeight - (paddingTop + paddingBottom)
                // The badge is loaded at a fraction of the avatar size
                IImageLoader.instance.getImage(
                    it.type,
                    it.id,
                    (badge.badgeScale * imageWidth).toInt(),
                    (badge.badgeScale * imageHeight).toInt(),
                    it.shape,
                    forceScale = true
                ).bitmaps()
            }
        }
        // The badge bitmap is pinned to the bottom-end corner of its drawable bounds, and this
        // callback does not reattach the composite.
        val onBadgeResultReady: (ImageDesc, Pair<Bitmap, Boolean>) -> Unit = { _, result ->
            val drawable = BitmapDrawable(resources, result.first)
            drawable.gravity = Gravity.BOTTOM or Gravity.END
            if (!result.second && badgeImage?.hasContent() != true) {
                badgeImage?.fadeIn(drawable)
            } else {
                badgeImage?.fastSetIn(drawable)
            }
        }
        val imageDesc = badge.getImageDesc()
        // The badge has no fast-cache lookup, since its fast function always returns null.
        loaders += Loader(
            imageDesc,
            badgeLoadFun,
            { null },
            onBadgeResultReady
        )
    }

    // Both loaders are passed together, with the composite as the drawable to fade.
    showServerImage(*loaders.toTypedArray(), fadeDrawable = combinedDrawable)
}

fun ImageView.showServerImage(
    type: String,
    id: Long,
    shape: IShape,
    loaderDrawable: Drawable,
    loadFunc: (ImageDesc) -> io.reactivex.Flowable<Bitmap>,
    fastLoadFunc: (ImageDesc) -> Bitmap?,
    blur: Boolean,
    onLoaded: () -> Unit = {}
) {
    // The placeholder starts as the visible layer, and the loaded bitmap is faded or set in over
    // it.
    val fadedImage = CrossFadeDrawable(loaderDrawable, null)
    // After the bitmap is swapped, the drawable is reattached and layout is requested so a
    // wrap-content view can resize to the new bitmap. Only then is onLoaded invoked, once per
    // delivered result.
    val onResultReady: (ImageDesc, Pair<Bitmap, Boolean>) -> Unit = { _, result ->
        val drawable = BitmapDrawable(resources, result.first)
        if (!result.second && !fadedImage.hasContent()) {
            fadedImage.fadeIn(drawable)
        } else {
            fadedImage.fastSetIn(drawable)
        }
        resetDrawable(fadedImage)
        requestLayout()
        onLoaded()
    }
    showServerImage(
        *arrayOf(
            Loader(
                ImageDesc(type, id, shape, blur),
                loadFunc,
                fastLoadFunc,
                onResultReady
            )
        ),
        fadeDrawable = fadedImage
    )
}

/**
 * One combined image is built from several users through getSplitImage, and the first user's type
 * is used for all of them.
 */
fun ImageView.showMultipleUsers(users: Array<UserImageDesc>, shape: IShape, childShape: IShape, scaleCrop: ImageScaleCrop) {
    if (users.isEmpty()) {
        // An empty array is rejected up front because the first user supplies both the type and
        // the key prefix.
        throw IllegalArgumentException()
    }
    val loaders = ArrayList<Loader>()
    val loaderDrawable = ShapeDrawable(shape, context.getAttrColor(R.attr.themeLightBackground_Saturate2))
    val fadedImage = CrossFadeDrawable(loaderDrawable, null)
    val firstParticipant = users.first()

    // The cache key is built from the type and at most the first four users
    val cachePrefix = firstParticipant.type + '_'
    // For example, six users give a key made of the type plus the toString of users one to four,
    // while the load functions below still pass all six users.
    val cacheSuffix = users.take(4).joinToString(separator = "_", transform = Any::toString)
    val cacheKey = cachePrefix + cacheSuffix

    // The composed key travels as the ImageDesc type, with a fixed id of 0.
    val imageDesc = ImageDesc(cacheKey, 0L, shape, false)

    // The size is read through getImageSize when the load runs, with no wrap-content or zero-size
    // fallback, unlike the single-image factories. Results whose first element is null are
    // dropped, and the rest are unwrapped into a Flowable.
    val loadFun: (ImageDesc) -> io.reactivex.Flowable<Bitmap> = {
        val (imageWidth, imageHeight) = getImageSize()
        IImageLoader.instance.getSplitImage(
            firstParticipant.type,
            users.map { user -> Pair(user.id, user.nick) },
            imageWidth,
            imageHeight,
            shape,
            childShape,
            scaleCrop
        ).filter { it.first != null }.map { it.first!! }.toFlowable()
    }

    val fastLoadFun: (ImageDesc) -> Bitmap? = {
        val (imageWidth, imageHeight) = getImageSize()
        IImageLoader.instance.getSplitImageFromFastCache(
            firstParticipant.type,
            users.map { user -> Pair(user.id, user.nick) },
            imageWidth,
            imageHeight,
            shape,
            childShape,
            scaleCrop
        )
    }

    val onResultReady: (ImageDesc, Pair<Bitmap, Boolean>) -> Unit = { _, result ->
        val drawable = BitmapDrawable(resources, result.first)
        if (!result.second && !fadedImage.hasContent()) {
            fadedImage.fadeIn(drawable)
        } else {
            fadedImage.fastSetIn(drawable)
        }
        resetDrawable(fadedImage)
    }

    loaders += Loader(imageDesc, loadFun, fastLoadFun, onResultReady)
    showServerImage(*loaders.toTypedArray(), fadeDrawable = fadedImage)
}

/**
 * This overload turns a plain colour into a placeholder before delegating.
 */
fun ImageView.showBlurServerImage(type: String, id: Long, radius: Int, shape: IShape, loaderColor: Int, scaleCrop: ImageScaleCrop) {
    val loaderDrawable = ShapeDrawable(shape, loaderColor)
    showBlurServerImage(type, id, radius, shape, loaderDrawable, scaleCrop)
}

/**
 * Blur requests set blur to true in the ImageDesc and use a fast lookup that always returns null.
 */
fun ImageView.showBlurServerImage(type: String, id: Long, radius: Int, shape: IShape, loaderDrawable: Drawable, scaleCrop: ImageScaleCrop) {
    showServerImage(
        type, id, shape, loaderDrawable,
        loadFunc = createBlurLoadFun(radius, scaleCrop),
        fastLoadFunc = { null },
        blur = true
    )
}

/**
 * The returned lambda picks the IImageLoader call each time it runs. Wrap-content views request
 * the image unsized, sized views with positive padded width and height request that size (with the
 * nick when it is non-empty), and anything else falls back to the unsized call. For example, a 40
 * pixel view with 24 pixels of padding per side gives -8, so it takes the unsized request.
 */
private fun ImageView.createDefaultLoadFun(
    scaleCrop: ImageScaleCrop,
    nick: String = "",
    forceScale: Boolean = false
): (ImageDesc) -> io.reactivex.Flowable<Bitmap> {
    return {
        if (isWrapContent) {
            IImageLoader.instance.getImage(it.type, it.id, it.shape).bitmaps()
        } else {
            val (imageWidth, imageHeight) = getImageSize()
            if (imageWidth > 0 && imageHeight > 0) {
                if (nick.isNotEmpty()) {
                    IImageLoader.instance
                        .getImage(it.type, it.id, nick, imageWidth, imageHeight, it.shape, scaleCrop, forceScale).bitmaps()
                } else {
                    IImageLoader.instance
                        .getImage(it.type, it.id, imageWidth, imageHeight, it.shape, scaleCrop, forceScale).bitmaps()
                }
            } else {
                IImageLoader.instance.getImage(it.type, it.id, it.shape).bitmaps()
            }
        }
    }
}

/**
 * This factory mirrors createDefaultLoadFun branch for branch but does a synchronous fast-cache
 * lookup that may return null, and it has no forceScale.
 */
private fun ImageView.createDefaultFastLoadFun(
    scaleCrop: ImageScaleCrop,
    nick: String = ""
): (ImageDesc) -> Bitmap? {
    return {
        if (isWrapContent) {
            IImageLoader.instance.getImageFromFastCache(it.type, it.id, it.shape)
        } else {
            val (imageWidth, imageHeight) = getImageSize()
            if (imageWidth > 0 && imageHeight > 0) {
                if (nick.isNotEmpty()) {
                    IImageLoader.instance
                        .getImageFromFastCache(it.type, it.id, nick, imageWidth, imageHeight, it.shape, scaleCrop)
                } else {
                    IImageLoader.instance
                        .getImageFromFastCache(it.type, it.id, imageWidth, imageHeight, it.shape, scaleCrop)
                }
            } else {
                IImageLoader.instance.getImageFromFastCache(it.type, it.id, it.shape)
            }
        }
    }
}

/**
 * This uses the same branching as the default load with the blur radius added, and there is no
 * nick variant.
 */
private fun ImageView.createBlurLoadFun(radius: Int, scaleCrop: ImageScaleCrop): (ImageDesc) -> io.reactivex.Flowable<Bitmap> {
    return {
        if (isWrapContent) {
            IImageLoader.instance.getBlurImage(it.type, it.id, radius, it.shape).bitmaps()
        } else {
            val (imageWidth, imageHeight) = getImageSize()
            if (imageWidth > 0 && imageHeight > 0) {
                IImageLoader.instance
                    .getBlurImage(it.type, it.id, imageWidth, imageHeight, radius, it.shape, scaleCrop).bitmaps()
            } else {
                IImageLoader.instance.getBlurImage(it.type, it.id, radius, it.shape).bitmaps()
            }
        }
    }
}

// Size available for the image: the laid out (or measured) size without padding
private fun ImageView.getImageSize(): Pair<Int, Int> {
    // The measured size is used whenever either laid-out dimension is zero. The result can be zero
    // or negative, which the default and blur factories check for before using it.
    val (fullWidth, fullHeight) =
        if (width > 0 && height > 0) width to height else measuredWidth to measuredHeight
    return Pair(
        fullWidth - (paddingLeft + paddingRight),
        fullHeight - (paddingTop + paddingBottom)
    )
}

// Clearing first makes the view take the drawable again even if it is the same instance
private fun ImageView.resetDrawable(drawable: Drawable) {
    setImageDrawable(null)
    setImageDrawable(drawable)
}

/**
 * This public entry point only delegates to disposeLoadSubscription.
 */
fun ImageView.internalClear() {
    disposeLoadSubscription()
}

/** The loaded bitmaps of an image loader's results (bitmap and whether it came from the fast cache). */
private fun io.reactivex.Flowable<Pair<Bitmap, Boolean>>.bitmaps(): io.reactivex.Flowable<Bitmap> =
    map { it.first }
