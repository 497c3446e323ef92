/*
 * Shows badge images at 32, 48 or 96 dp through its own ImageLoader, which is built with the badge
 * storage TTL from Config. A badge id of zero clears the view and shows either nothing or the
 * given stub. Any other id gets its ref from the shared factory at the chosen size.
 */
package drug.vokrug.utils.image;

import android.content.Context;
import android.widget.ImageView;

import drug.vokrug.R;
import drug.vokrug.imageloader.ImageLoader;
import drug.vokrug.system.Config;
import drug.vokrug.system.component.ResourceQueueComponent;
import drug.vokrug.system.component.badges.BadgeResourceRefFactory;
import drug.vokrug.utils.cache.BitmapStorage;
import drug.vokrug.utils.cache.mem.BitmapCache;
import drug.vokrug.utils.cache.mem.ResourceRef;

public class BadgesLoader {

    private final ImageLoader loader;
    private final BadgeResourceRefFactory refFactory;

    public static final int BIG_STUB = R.drawable.ic_no_badge;
    /**
     * When stubId equals NO_STUB, loadImpl sets a null drawable instead of a resource; the same 0
     * is passed to the loader as the stub id.
     */
    public static final int NO_STUB = 0;

    public BadgesLoader(Context context,
                        BadgeResourceRefFactory refFactory,
                        BitmapCache cache,
                        BitmapStorage storage,
                        ResourceQueueComponent queueComponent) {
        // The loader is created here rather than passed in, so getLoader is the only way to reach
        // it from outside.
        this.loader = new ImageLoader(context, cache, storage, Config.BADGES_STORAGE_TTL_CONFIG.getLong(), queueComponent);

        this.refFactory = refFactory;
    }

    public void load32dp(long badgeId, ImageView imageView) {
        loadImpl(badgeId, imageView, refFactory.dip32WithStroke, NO_STUB);
    }

    /**
     * Only the 48 dp size takes a stub from the caller; the 32 and 96 dp sizes always pass
     * NO_STUB.
     */
    public void load48dp(long badgeId, ImageView imageView, int stubId) {
        loadImpl(badgeId, imageView, refFactory.dip48, stubId);
    }

    public void load96dp(long badgeId, ImageView imageView) {
        loadImpl(badgeId, imageView, refFactory.dip96, NO_STUB);
    }

    private void loadImpl(long badgeId, ImageView imageView, BadgeResourceRefFactory.DpSize size, int stubId) {
        if (badgeId == 0) {
            // Clearing comes before the view is reset.
            loader.clear(imageView);
            if (stubId == NO_STUB) {
                imageView.setImageDrawable(null);
            } else {
                imageView.setImageResource(stubId);
            }
        } else {
            ResourceRef ref = size.create(badgeId);
            loader.load(ref, imageView, stubId);
        }
    }

    public ImageLoader getLoader() {
        return loader;
    }
}
