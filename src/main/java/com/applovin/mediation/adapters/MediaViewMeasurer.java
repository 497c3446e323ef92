package com.applovin.mediation.adapters;

import com.google.android.gms.ads.nativead.MediaView;

/**
 * Re-measures an auto-measuring media view of the Google Ad Manager or the Google adapter.
 */
public final class MediaViewMeasurer
    implements
        Runnable
{
    public final int kind;
    public final MediaView view;

    public MediaViewMeasurer(MediaView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        if (kind == 0) {
            GoogleAdManagerMediationAdapter.AutoMeasuringMediaView.remeasure((GoogleAdManagerMediationAdapter.AutoMeasuringMediaView) view);
            return;
        }
        GoogleMediationAdapter.AutoMeasuringMediaView.remeasure((GoogleMediationAdapter.AutoMeasuringMediaView) view);
    }
}
