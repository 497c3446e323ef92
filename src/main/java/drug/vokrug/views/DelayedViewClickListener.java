/*
 * Click listener that drops any click arriving less than DIFF milliseconds after the previous one
 * and passes the rest to onClickImpl.
 */
package drug.vokrug.views;

import android.view.View;

public abstract class DelayedViewClickListener implements View.OnClickListener {

    public static final int DIFF = 500;
    private long lastHitTime;

    @Override
    public final void onClick(final View v) {
        // Each click resets the timer, even one that is dropped, so clicks 400 ms apart are all
        // dropped after the first. The first click always passes because lastHitTime starts at 0.
        final long lastHitTimeOld = lastHitTime;
        lastHitTime = System.currentTimeMillis();
        if (lastHitTime - lastHitTimeOld < DIFF) {
            return;
        }
        onClickImpl(v);
    }

    public abstract void onClickImpl(final View v);
}
