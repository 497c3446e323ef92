/*
 * Declares the contract for an interstitial ad view: visibility, text, background, colour,
 * progress and banner setters, plus show, hide, pause and resume lifecycle calls. The nested
 * listener carries user and playback events back, including close, completion, ad events, sound,
 * load, progress, dismissal and theme changes.
 */
package com.my.target;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.my.target.common.models.ImageData;

/**
 * Interstitial ad view interface
 */
public interface InterstitialAdView {

    void setCloseVisible(boolean visible);

    void setProgressVisible(boolean visible);

    void setText(int id, String text);

    void setBackgroundImage(@NonNull ImageData background);

    void setPanelColor(int backgroundColor);

    void setProgress(int progress, float maxProgress);

    void show();

    /**
     * Implementations may return null when no view exists.
     */
    @Nullable
    View getView();

    void hide();

    void pause();

    void resume();

    void setClickable(boolean enable);

    void setSoundState(boolean sound);

    /**
     * May be null when the view has no close button.
     */
    @Nullable
    View getCloseButton();

    void setBanner(@NonNull BannerData bannerData);


    /**
     * Listener for view events
     */
    interface InterstitialListener {

        void onClose();

        void onComplete();

        void onEvent(@NonNull BaseAd baseAd, int cmd, @NonNull AdEvent adEvent);

        void onSoundChanged(boolean sound);

        void onLoad();

        void onProgress(int progress);

        void onDismiss();

        void onThemeChanged(@NonNull Theme theme);

        /**
         * Unlike onThemeChanged, this receives a nullable theme.
         */
        void onThemeApplied(@Nullable Theme theme);
    }
}
