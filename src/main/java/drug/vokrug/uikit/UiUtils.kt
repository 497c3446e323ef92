/*
 * Collects small helpers for views and windows: a bitmap gradient, status bar colour and icon
 * tint, child iteration for a ViewGroup, uniform scaling and toolbar styling. styleToolbar builds
 * on applyStatusBarIconsTint, and views builds on asSequence.
 */
package drug.vokrug.uikit

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.AttrRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import drug.vokrug.getAttrColor

/**
 * Returns a new ARGB_8888 copy with the gradient drawn over or behind the image; the source bitmap
 * is only read.
 */
fun addGradient(originalBitmap: Bitmap, startColor: Int, endColor: Int, rotationInDegrees: Double = 0.0, drawAsBackground: Boolean = false): Bitmap {
        val originalW = originalBitmap.width
        val originalH = originalBitmap.height
        val angleRad = Math.toRadians(rotationInDegrees)
        // The gradient vector runs from the origin to height times cos and sin. For example, 0
        // degrees ends at (H, 0) for a horizontal fade and 90 degrees at about (0, H) for a
        // vertical one.
        val angleScale = Math.cos(angleRad)
        val hypotenuse = Math.sin(angleRad) * originalH
        val updatedBitmap = Bitmap.createBitmap(originalW, originalH, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(updatedBitmap)
        canvas.drawBitmap(originalBitmap, 0f, 0f, null)
        val paint = Paint()
        // CLAMP extends the end colours past the vector, so the rest of the bitmap takes endColor.
        val linGrad = LinearGradient(
            0f, 0f,
            (originalH * angleScale).toFloat(), hypotenuse.toFloat(),
            startColor,
            endColor,
            Shader.TileMode.CLAMP
        )
        // DST_OVER puts the gradient behind existing pixels, so it shows only through transparent
        // areas; SRC_OVER lays it on top.
        val porterMode = if (drawAsBackground) PorterDuff.Mode.DST_OVER else PorterDuff.Mode.SRC_OVER
        paint.setShader(linGrad)
        paint.setXfermode(PorterDuffXfermode(porterMode))
        canvas.drawRect(0f, 0f, originalW.toFloat(), originalH.toFloat(), paint)
        return updatedBitmap
    }

fun Window.applyStatusBarIconsTint(isDarkTint: Boolean, @AttrRes statusBarColorAttr: Int = R.attr.themeBackgroundTertiary) {
    // Below API 23 the window is left unchanged.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        return
    }

    val loadedColor = context.getAttrColor(statusBarColorAttr)
    // This is true when the colour is dark, meaning its relative luminance is under 0.5.
    val colorAsGray = ColorUtils.calculateLuminance(loadedColor) < 0.5

    // the darkness of the background matches the requested tint
    if (colorAsGray == isDarkTint) {
        statusBarColor = loadedColor

        // clear the light status bar flag
        decorView.systemUiVisibility =
            decorView.systemUiVisibility and (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
        return
    }

    // otherwise switch to the light status bar mode (dark icons)
    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    // Assigning the flag alone also clears any other system UI visibility flags that were set
    // before.
    statusBarColor = loadedColor
}

/**
 * Returns a lazy sequence; each iterator starts at child 0 and reads children as it advances, so
 * changes to the group show up during iteration.
 */
fun ViewGroup.asSequence(): Sequence<View> {
    return object : Sequence<View> {
        override fun iterator(): Iterator<View> {
            return object : Iterator<View> {

                private var position = 0
                private var nextValue: View? = null
                private var done = false
                override fun hasNext(): Boolean {
                    // Fetches one child ahead; getChildAt returns null past the last index, which
                    // ends the iteration for good.
                    if (nextValue == null && !done) {
                        nextValue = getChildAt(position++)
                        if (nextValue == null) done = true
                    }
                    return nextValue != null
                }

                override fun next(): View {
                    if (!hasNext()) {
                        throw NoSuchElementException()
                    }
                    val answer = nextValue
                    return answer!!.also { nextValue = null }
                }
            }
        }
    }
}

/**
 * Copies the current children into a new list on every access.
 */
val ViewGroup.views: List<View>
    get() = asSequence().toList()

fun View.scale(scale: Float) {
    scaleX = scale
    scaleY = scale
}

/**
 * Styles the toolbar with theme colors, paints the status bar with the toolbar background color
 * and sets the toolbar as the support action bar with the given title and subtitle.
 */
fun AppCompatActivity.styleToolbar(
    toolbar: Toolbar,
    title: String,
    subtitle: String = "",
) {
    toolbar.setBackgroundColor(getAttrColor(R.attr.themeBackgroundTertiary))
    toolbar.setTitleTextColor(getAttrColor(R.attr.themeLabelsPrimary))
    toolbar.setSubtitleTextColor(getAttrColor(R.attr.themeLabelsSecondary))
    toolbar.setNavigationIcon(R.drawable.ic_arrow_left_themed)
    toolbar.navigationIcon?.setTint(getAttrColor(R.attr.themeTintsBrand))
    // applyStatusBarIconsTint then sets this same default colour again and chooses the icon flag.
    window.statusBarColor = getAttrColor(R.attr.themeBackgroundTertiary)
    window.applyStatusBarIconsTint(true)

    // supportActionBar is only available after this call, so the title and subtitle must follow
    // it.
    setSupportActionBar(toolbar)
    supportActionBar?.title = title
    supportActionBar?.subtitle = subtitle
}
