/*
 * Hooks for an image load keyed by ResourceRef: before start, success with bitmap and isFrame
 * flag, and failure.
 */
package drug.vokrug.imageloader;

import android.graphics.Bitmap;

import drug.vokrug.utils.cache.mem.ResourceRef;

public interface Callback {
   void onTaskComplete(Bitmap image, ResourceRef imgRef, boolean isFrame);

   void beforeTaskStarted(ResourceRef imgRef);

   void onTaskFail(ResourceRef imgRef);
}
