package com.applovin.mediation.adapters;

import kotlin.jvm.functions.Function2;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.NativeAd;

public final class MolocoAdCreateHandler implements Function2 {
    public final MolocoMediationAdapter adapter;
    public final Object payload;
    public final Object extra;
    public final MaxAdapterResponseParameters parameters;
    public final int kind;

    public MolocoAdCreateHandler(
            MolocoMediationAdapter adapter,
            MaxAdFormat format,
            MaxAdViewAdapterListener listener,
            MaxAdapterResponseParameters parameters
    ) {
        this.kind = 0;
        this.adapter = adapter;
        this.payload = format;
        this.extra = listener;
        this.parameters = parameters;
    }

    public MolocoAdCreateHandler(
            MolocoMediationAdapter adapter,
            MaxNativeAdAdapterListener listener,
            MaxAdapterResponseParameters parameters,
            Activity activity
    ) {
        this.kind = 1;
        this.adapter = adapter;
        this.payload = listener;
        this.parameters = parameters;
        this.extra = activity;
    }

        @Override
        public Object invoke(Object object1, Object object2) {
            if (kind == 0) {
            Banner banner = (Banner) object1;
            MolocoAdError.AdCreateError error = (MolocoAdError.AdCreateError) object2;
            MaxAdViewAdapterListener listener = (MaxAdViewAdapterListener) extra;
            return MolocoMediationAdapter.onBannerAdCreated(adapter, (MaxAdFormat) payload, listener, parameters, banner, error);
            } else {
            NativeAd nativeAd = (NativeAd) object1;
            MolocoAdError.AdCreateError error = (MolocoAdError.AdCreateError) object2;
            Activity activity = (Activity) extra;
            return MolocoMediationAdapter.onNativeAdCreated(
                adapter,
                (MaxNativeAdAdapterListener) payload,
                parameters,
                activity,
                nativeAd,
                error
            );
            }
        }
    }
