/*
 * Shared frame paint with bitmap filtering, created lazily on first access.
 */
@file:JvmName("AvaDrawableKt")

package drug.vokrug.uikit.widget.image

import android.graphics.Paint

internal val framePaint: Paint by lazy {
    Paint(Paint.FILTER_BITMAP_FLAG)
}
