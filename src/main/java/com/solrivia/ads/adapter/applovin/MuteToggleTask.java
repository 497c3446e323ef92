package com.solrivia.ads.adapter.applovin;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.solrivia.mobile.ResponseData;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.AudioState;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.AudioType;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.MuteAction;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ZIndex;

public final class MuteToggleTask implements Function0 {
    public final Object adapter;
    public final boolean muted;
    public final Object listener;
    public final Object payload;
    public final Object state;
    public final int kind;

    public MuteToggleTask(Object adapter, boolean muted, Object listener, Object payload, Object state, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.muted = muted;
        this.listener = listener;
        this.payload = payload;
        this.state = state;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
        case 1:
            ResponseData[] interstitialPayload = (ResponseData[]) payload;
            boolean v = muted;
            MaxInterstitialAdapterListener interstitialListener = (MaxInterstitialAdapterListener) listener;
            String uuid = (String) state;
            return SolriviaMediationAdapter.interstitialCreativeLoadedCallback(
                    (SolriviaMediationAdapter) adapter,
                    v,
                    interstitialListener,
                    interstitialPayload,
                    uuid
            );
        case 0:
            ResponseData[] rewardedPayload = (ResponseData[]) payload;
            boolean vv = muted;
            MaxRewardedAdapterListener rewardedListener = (MaxRewardedAdapterListener) listener;
            String uid = (String) state;
            return SolriviaMediationAdapter.rewardedCreativeLoadedCallback(
                    (SolriviaMediationAdapter) adapter,
                    vv,
                    rewardedListener,
                    rewardedPayload,
                    uid
            );
        default:
            ((Function1) adapter).invoke(Boolean.valueOf(!muted));
            MuteAction action = muted ? MuteAction.MUTE : MuteAction.UNMUTE;
            @SuppressWarnings("unchecked")
            MutableState<AudioState> holder = (MutableState<AudioState>) state;
            AudioType audioType = holder.getValue().audioType;
            ZIndex zindex = holder.getValue().zIndex;
            holder.setValue(new AudioState(action, audioType, zindex));
            AudioState current = holder.getValue();
            MuteAction oppositeAction = muted ? MuteAction.UNMUTE : MuteAction.MUTE;
            ((Function2) listener).invoke(current, oppositeAction);
            Function0 cb = (Function0) payload;
            if (cb != null) {
                cb.invoke();
            }
            return Unit.INSTANCE;
        }
    }
}
