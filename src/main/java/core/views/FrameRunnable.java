/*
 * UI-thread action carrying four floats for a view. Kind 0 uses them as an AndroidTextView's
 * padding. Kind 1 passes them to applyFrame as x, y, width and height, the path SetFrame uses. Any
 * other kind casts the view to NativeBannerViewWrapper and passes them to its applyFrame.
 */
package core.views;

import dv.ads.views.NativeBannerViewWrapper;

public final class FrameRunnable implements Runnable {
    public final int kind;
    public final AndroidView view;
    public final float height,width,y,x;

    public FrameRunnable(AndroidView view, float x, float y, float width, float height, int kind) {
        this.kind = kind;
        this.view = view;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AndroidTextView.invokeSetPadding((AndroidTextView) view, x,y,width,height);
                return;
            case 1:
                 view.applyFrame(x,y,width,height);
                return;
            default:
                NativeBannerViewWrapper.applyFrame((NativeBannerViewWrapper) view, x,y,width,height);
                return;
        }

    }
}
