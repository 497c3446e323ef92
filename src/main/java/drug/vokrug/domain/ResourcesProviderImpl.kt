/*
 * Application-scoped provider that resolves colors, drawables and integer resources through the
 * Context it was built with, using the AndroidX compat helpers.
 */
package drug.vokrug.domain

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import drug.vokrug.annotations.ApplicationScope
import drug.vokrug.uikit.IResourcesProvider

@ApplicationScope
class ResourcesProviderImpl(private val context: Context) : IResourcesProvider {

    override fun getContext(): Context = context

    override fun getColor(resId: Int, theme: Resources.Theme?): Int {
        return ContextCompat.getColor(context, resId)
    }

    override fun getDrawable(resId: Int, theme: Resources.Theme?): Drawable? {
        // AppCompatResources can also load vector drawables on older API levels.
        return AppCompatResources.getDrawable(context, resId)
    }

    /**
     * The value is read as an integer resource and then cast to the type the caller asks for.
     */
    override fun <T : kotlin.Number> getNumber(resId: Int): T {
        @Suppress("UNCHECKED_CAST")
        return context.resources.getInteger(resId) as T
    }
}
