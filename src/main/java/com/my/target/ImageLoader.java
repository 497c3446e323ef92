/*
 * Keeps one shared loader, created on first use with double-checked locking. load moves the work
 * to a background thread, which returns early when joinPendingLoad reports the url already
 * loading. Otherwise it fetches the bitmap synchronously and passes it to notifyLoaded.
 */
package com.my.target;

import android.graphics.Bitmap;

public final class ImageLoader extends BaseLoader {

    /**
     * Volatile, so the unlocked null check in getInstance sees a fully constructed instance
     * written by another thread.
     */
    private static volatile ImageLoader instance;

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    public void load(String url, BaseLoader.Callback handler) {
        BackgroundExecutor.execute(() -> loadImage(url, handler));
    }

    private void loadImage(String url, BaseLoader.Callback handler) {
        // true when a load for this url is already running and the handler has been attached to it
        if (joinPendingLoad(url, handler)) {
            Logger2.debug("ImageLoader: can't load. Image already loading");
            return;
        }

        notifyLoaded(url, (Bitmap) ImageRequest.create().perform(url, null).getData());
    }

}
