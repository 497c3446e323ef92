/*
 * Interface for resource lookups by id: colors and drawables with an optional theme, numbers of a
 * caller-chosen Number type, and the backing Context.
 */
package drug.vokrug.uikit

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.AnyRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

interface IResourcesProvider {
    fun getColor(@ColorRes resId: Int, theme: Resources.Theme? = null): Int
    fun getDrawable(@DrawableRes resId: Int, theme: Resources.Theme? = null): Drawable?
    fun <T: Number> getNumber(@AnyRes resId: Int): T
    fun getContext(): Context
}
