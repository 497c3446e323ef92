package com.solrivia.ads.adapter.applovin;

import kotlin.jvm.functions.Function0;

import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;

/**
 * Forwards an ad view event to the listener.
 */
public final class AdViewSupplier
    implements
        Function0
{
    public final int index;
    public final MaxAdViewAdapterListener listener;

    public AdViewSupplier(MaxAdViewAdapterListener listener, int idx) {
        this.index = idx;
        this.listener = listener;
    }

    @Override
    public Object invoke() {
        if (index == 0) {
            return SolriviaMediationAdapter.adViewClickedCallback(listener);
        }
        return SolriviaMediationAdapter.adViewHiddenCallback(listener);
    }
}
