/*
 * Builds image transformations and holds the scaling routine behind SizeTransformation. The
 * combined factories list size first, then shape, then blur. scaleAndCrop either fits the bitmap
 * inside the requested box or cuts out a window of the requested proportions and scales it.
 */
package drug.vokrug.image

import android.graphics.Bitmap
import android.graphics.Matrix

import drug.vokrug.IShapeProvider
import drug.vokrug.imageloader.domain.ImageScaleCrop
import drug.vokrug.imageloader.domain.Transformation

import kotlin.math.min

fun Transformation.Companion.createBlurTransformation(radius: Int): Transformation {
    return BlurTransformation(radius)
}

fun Transformation.Companion.createShapeBlurTransformation(blurRadius: Int, shape: IShapeProvider.IShape): Transformation {
    return MultipleTransformation(listOf(
        createShapeTransformation(shape),
        createBlurTransformation(blurRadius)
    ))
}

fun Transformation.Companion.createShapeTransformation(shape: IShapeProvider.IShape): Transformation {
    return ShapeTransformation(shape)
}

fun Transformation.Companion.createSizeShapeBlurTransformation(
    reqWidth: Int,
    reqHeight: Int,
    blurRadius: Int,
    shape: IShapeProvider.IShape,
    scaleCrop: ImageScaleCrop
): Transformation {
    return MultipleTransformation(listOf(
        createSizeTransformation(reqWidth, reqHeight, scaleCrop, false),
        createShapeTransformation(shape),
        createBlurTransformation(blurRadius)
    ))
}

fun Transformation.Companion.createSizeShapeTransformation(
    reqWidth: Int,
    reqHeight: Int,
    shape: IShapeProvider.IShape,
    scaleCrop: ImageScaleCrop,
    forceScale: Boolean = false
): Transformation {
    // With an original shape the shape step would change nothing, so only the size step is built.
    return if (shape.original) {
        createSizeTransformation(reqWidth, reqHeight, scaleCrop, forceScale)
    } else {
        MultipleTransformation(listOf(
            createSizeTransformation(reqWidth, reqHeight, scaleCrop, forceScale),
            createShapeTransformation(shape)
        ))
    }
}

fun Transformation.Companion.createSizeTransformation(
    reqWidth: Int,
    reqHeight: Int,
    scaleCrop: ImageScaleCrop,
    forceScale: Boolean
): Transformation {
    return SizeTransformation(reqWidth, reqHeight, scaleCrop, forceScale)
}


/**
 * Scales the bitmap to the requested size, either keeping the aspect ratio or cropping
 * to the requested proportions. Upscaling only happens when [forceScale] is set.
 * The boolean in the result tells whether the transformation was applied.
 */
internal fun scaleAndCrop(
    originalBitmap: Bitmap,
    reqWidthInPixels: Double,
    reqHeightInPixels: Double,
    scaleCrop: ImageScaleCrop,
    forceScale: Boolean
): Pair<Bitmap, Boolean> {
    if (scaleCrop == ImageScaleCrop.KEEP_ASPECT_RATIO) {
        // The smaller ratio makes both sides fit: 400x200 into 100x100 gives min(0.25, 0.5) =
        // 0.25, so the result is 100x50.
        val scale = min(reqWidthInPixels / originalBitmap.width, reqHeightInPixels / originalBitmap.height)
        // Shrinks whenever scale is below 1 and enlarges only with forceScale; a zero or negative
        // scale from non-positive requests returns the input.
        return when {
            ((scale < 1.0) || (scale != 1.0) && forceScale) && (scale > 0.0) -> Pair(
                Bitmap.createScaledBitmap(
                    originalBitmap,
                    (originalBitmap.width * scale).toInt(),
                    (originalBitmap.height * scale).toInt(),
                    true
                ), true
            )
            else -> Pair(originalBitmap, false)
        }
    }

    // The crop modes need positive sizes, since the ratios below divide by them.
    if (reqHeightInPixels <= 0 || reqWidthInPixels <= 0) return Pair(originalBitmap, false)

    val src_w = originalBitmap.width
    val src_h = originalBitmap.height
    var dst_x = 0
    var dst_y = 0
    val dst_w: Int
    val dst_h: Int
    val scale_w: Double = reqWidthInPixels / src_w
    val scale_h: Double = reqHeightInPixels / src_h

    // When the requested size equals the source, the input is returned as is but still reported as
    // applied.
    if (scale_w == 1.0 && (scale_w == scale_h))
        return Pair(originalBitmap, true)
    // The larger ratio makes the image cover the whole box; without forceScale it is capped at 1,
    // so the window is cut but not enlarged.
    var scale: Double = Math.max(scale_w, scale_h)
    if (scale > 1 && !forceScale)
        scale = 1.0
    // croppingByWidth means the request is relatively wider, so the full source width is kept and
    // the height trimmed. For example, a 400x400 source with a 200x100 request gives scale_w 0.5
    // and scale_h 0.25, so the window is 400x200.
    val croppingByWidth = scale_w > scale_h
    val aspect_ratio1: Double = reqWidthInPixels / reqHeightInPixels
    val aspect_ratio2: Double = reqHeightInPixels / reqWidthInPixels
    dst_w = if (croppingByWidth) src_w else (src_h * aspect_ratio1).toInt()
    dst_h = if (croppingByWidth) (src_w * aspect_ratio2).toInt() else src_h
    dst_x = (src_w - dst_w) / 2
    if (dst_x < 0)
        dst_x = 0
    // A vertical offset applies only when the height is trimmed: centered, flush to the bottom, or
    // 0 for other modes, while horizontal trimming is always centered.
    dst_y = if (croppingByWidth && (scaleCrop == ImageScaleCrop.CROP_CENTER)) (src_h - dst_h) / 2
    else if (croppingByWidth && (scaleCrop == ImageScaleCrop.CROP_BOTTOM)) (src_h - dst_h)
    else 0
    if (dst_y < 0)
        dst_y = 0

    val m = Matrix()
    m.postScale(scale.toFloat(), scale.toFloat())

    // The window is cut and scaled by the matrix in one step, with filtering on.
    val resultBitmap = Bitmap.createBitmap(originalBitmap, dst_x, dst_y, dst_w, dst_h, m, true)
    return Pair(resultBitmap, true)
}
