/*
 * Creates one GalleryStorage and one BitmapStorage eagerly from the context and returns those same
 * instances on every call.
 */
package drug.vokrug.system.component;

import android.content.Context;

import drug.vokrug.annotations.NetworkScope;
import drug.vokrug.dagger.Components;
import drug.vokrug.utils.cache.BitmapStorage;
import drug.vokrug.utils.cache.GalleryStorage;

@NetworkScope
public class ImageStorageComponent extends CoreComponent {
    private final GalleryStorage galleryStorage;
    private final BitmapStorage bitmapStorage;

    public ImageStorageComponent(Context context) {
        this.galleryStorage = new GalleryStorage(context);
        this.bitmapStorage = new BitmapStorage(context);
    }

    @Deprecated
    public static ImageStorageComponent get() {
        // Static access that returns the instance from Components instead of having it injected.
        return Components.getImageStorageComponent();
    }

    public GalleryStorage getGalleryStorage() {
        return galleryStorage;
    }

    /**
     * The disk cache of downloaded images that the image loaders share.
     */
    public BitmapStorage getBitmapStorage() {
        return bitmapStorage;
    }

    /**
     * Overridden with no action, so neither storage is released when the component is destroyed.
     */
    @Override
    public void destroy() {

    }
}
