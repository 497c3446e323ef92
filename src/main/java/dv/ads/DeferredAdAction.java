/*
 * Captures a manager, an ad block id, a placement and an action kind so that a load or a show can
 * run later through the InvokeListener callback. When invoked, it passes the stored values to one
 * of two static starters on the manager.
 */
package dv.ads;

import core.listeners.InvokeListener;

public final class DeferredAdAction implements InvokeListener {

    public final int kind;
    public final AndroidAdsManager manager;
    public final String blockId;
    public final String placement;

    public DeferredAdAction(AndroidAdsManager manager,
                            String blockId,
                            String placement,
                            int kind) {
        this.kind = kind;
        this.manager = manager;
        this.blockId = blockId;
        this.placement = placement;
    }

    @Override
    public final void Invoke() {
        // Only kind 0 means load; every other value, including negatives, falls through to show.
        switch (kind) {
            case 0:
                AndroidAdsManager.startDeferredLoad(
                        manager,
                        blockId,
                        placement);
                break;
            default:
                AndroidAdsManager.startDeferredShow(
                        manager,
                        blockId,
                        placement);
                break;
        }
    }
}
