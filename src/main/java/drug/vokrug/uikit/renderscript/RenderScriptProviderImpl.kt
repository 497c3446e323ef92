/*
 * Provides a RenderScript created once from the injected context, or null if creation throws
 * anything, so callers must handle a missing instance.
 */
package drug.vokrug.uikit.renderscript

import android.content.Context
import android.renderscript.RenderScript
import drug.vokrug.renderscript.IRenderScriptProvider
import javax.inject.Inject

class RenderScriptProviderImpl @Inject constructor(context: Context) : IRenderScriptProvider {

    override val renderScript: RenderScript? = try {
        RenderScript.create(context)
    } catch (e: Throwable) {
        null
    }
}
