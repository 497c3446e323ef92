/*
 * Recycles banner views. acquire returns a pooled view, or creates a new one from the factory with
 * the platform context when the queue is empty. release resets a view and queues it for reuse.
 * Both methods lock the pool object, so concurrent calls do not interleave their access to the
 * queue.
 */
package dv.ads;

import core.Platform;

import dv.ads.views.NativeBannerView;
import dv.ads.views.NativeBannerViewFactory;

import java.util.ArrayDeque;
import java.util.Queue;

public class NativeBannerPool {

    private final NativeBannerViewFactory factory;
    private final Queue<NativeBannerView> pool = new ArrayDeque<>();

    public NativeBannerPool(NativeBannerViewFactory factory) {
        this.factory = factory;
    }

    public synchronized NativeBannerView acquire() {
        NativeBannerView view = pool.poll();
        return view != null ? view : factory.create(Platform.context());
    }

    public synchronized void release(NativeBannerView view) {
        // Null views are ignored, so callers can release without checking first.
        if (view == null) return;

        view.prepareForReuse();
        pool.offer(view);
    }
}
