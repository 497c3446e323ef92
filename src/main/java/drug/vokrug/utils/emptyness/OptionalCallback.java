/*
 * Callback whose three event methods all do nothing. Pass it where a callback is required but no
 * reaction is wanted, or subclass it to override only some events.
 */
package drug.vokrug.utils.emptyness;

import android.graphics.Bitmap;

import drug.vokrug.imageloader.Callback;
import drug.vokrug.utils.cache.mem.ResourceRef;

public class OptionalCallback implements Callback {

    @Override
    public void beforeTaskStarted(ResourceRef willBeDownloaded) {

    }

    @Override
    public void onTaskComplete(Bitmap bitmap, ResourceRef resource, boolean fromCache) {

    }

    @Override
    public void onTaskFail(ResourceRef resource) {

    }
}
