/*
 * Bundles an image description with a streaming loader, an immediate nullable lookup and a setter
 * for the result.
 */
package drug.vokrug.uikit.widget.image

import android.graphics.Bitmap
import kotlin.Pair

class Loader(
    val desc: ImageDesc,
    val load: (desc: ImageDesc) -> io.reactivex.Flowable<Bitmap>,
    val fastLoad: (desc: ImageDesc) -> Bitmap?,
    val setImage: (ImageDesc, Pair<Bitmap, Boolean>) -> Unit
)
