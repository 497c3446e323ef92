/*
 * Declares a source of a RenderScript instance, which may be null.
 */
package drug.vokrug.renderscript

import android.renderscript.RenderScript

interface IRenderScriptProvider {
    val renderScript: RenderScript?
}
