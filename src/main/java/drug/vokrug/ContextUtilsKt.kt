/*
 * Context helpers for Android UI code, none holding state. They show and hide the keyboard,
 * convert between dp and px using the display metrics, and resolve theme attributes. They also
 * check night mode and layout direction, derive a colour from a string, bucket a dpi value into a
 * density class, and unwrap a context to its activity or lifecycle owner.
 */
@file:JvmName("ContextUtilsKt")

package drug.vokrug

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.os.IBinder
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import androidx.annotation.AttrRes
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import java.util.Locale
import kotlin.math.roundToInt

/**
 * SHOW_FORCED toggles the soft keyboard, so a call while it is already shown may hide it.
 */
fun Context.showKeyboard() {
    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    inputManager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}

/**
 * Reads the default Locale, not the context's configuration.
 */
fun isRtl(): Boolean {
    return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) !=
            ViewCompat.LAYOUT_DIRECTION_LTR
}

fun Context.hideKeyboard(windowToken: IBinder) {
    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    inputManager?.hideSoftInputFromWindow(windowToken, 0)
}

fun Context.px(dp: Int) = Math.round(pxF(dp))

fun Context.dp(px: Int) = dpF(px).roundToInt()

fun Context.pxF(dp: Float): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
}
/**
 * Example: at density 2.0, 90 px gives 45.0 dp; dp() then rounds that to the nearest int.
 */
fun Context.dpF(px: Float) = px / resources.displayMetrics.density

fun Context.pxF(dp: Int) = pxF(dp.toFloat())
fun Context.dpF(px: Int) = dpF(px.toFloat())

fun Context.getAttrColor(@AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue.data
}

/**
 * The same lookup in the form that takes the context as its first argument, as many callers write
 * it.
 */
@JvmName("getAttrColorOf")
fun getAttrColor(context: Context, @AttrRes attr: Int): Int = context.getAttrColor(attr)

/**
 * The same lookup in the form that takes the context as its first argument, as many callers write
 * it.
 */
@JvmName("getAttrResIdOf")
fun getAttrResId(context: Context, @AttrRes attr: Int): Int = context.getAttrResId(attr)

fun Context.getAttrResId(@AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue.resourceId
}

fun String?.getColor(): Int {
    // Null counts as the empty string. Adding 360 before the second modulo keeps the hue in 0..359
    // for negative hashes: a hash of -370 gives -10, then 350.
    return Color.HSVToColor(floatArrayOf((((this ?: "").hashCode() % 360 + 360) % 360).toFloat(), 0.43f, 1f))
}

fun Context.isNightMode(): Boolean {
    return (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
}

fun Context.parseColorFromKey(key: String, defaultColor: Int): Int {
    // Returns the resource id itself, not the colour value it names; getIdentifier gives 0 when
    // the package has no colour resource by that name.
    val id = resources.getIdentifier(key, "color", packageName)
    return if (id != 0) id else defaultColor
}

fun getScreenDensityFromDpi(densityDpi: Int): ScreenDensity {
    // Branches are tried in order. 480 lands in XXHDPI, and 140 and 160 map to MDPI. Values such
    // as 240, 330, anything above 640 and anything below 120 fall through to HDPI.
    return when (densityDpi) {
        120 -> ScreenDensity.LDPI
        DisplayMetrics.DENSITY_TV -> ScreenDensity.TVDPI
        in 260..320 -> ScreenDensity.XHDPI
        in 340..640 -> ScreenDensity.XXHDPI
        DisplayMetrics.DENSITY_140, DisplayMetrics.DENSITY_DEFAULT -> ScreenDensity.MDPI
        else -> ScreenDensity.HDPI
    }
}

fun getCurrentDisplaySize(activity: Activity): Point {
    val display = activity.windowManager.defaultDisplay
    val size = Point()
    display.getSize(size)
    return size
}

val Context.activity: FragmentActivity?
    get() = when(this) {
        is FragmentActivity -> this
        is ContextWrapper -> baseContext.activity
        else -> null
    }

val Context.lifecycleOwner: LifecycleOwner?
    get() = when(this) {
        is LifecycleOwner -> this
        is ContextWrapper -> baseContext.lifecycleOwner
        else -> null
    }
