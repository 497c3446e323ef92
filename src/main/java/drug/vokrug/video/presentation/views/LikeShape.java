package drug.vokrug.video.presentation.views;

import android.graphics.Path;
import android.graphics.PathEffect;

/**
 * One shape LikesAnimationDrawable draws (star or heart): its outline in its own units, the size
 * of that outline and half of it (the pivot of rotation and scaling), an optional path effect, and
 * the factor that scales the outline to the drawable's like width.
 */
class LikeShape {
    Path path;
    float size;
    /**
     * Half of size. Rotation and scaling pivot on this point.
     */
    float halfSize;
    PathEffect pathEffect;
    /**
     * Defaults to 1, which leaves the outline at its own size.
     */
    float scaleFactor = 1f;
}
