// Stand-in for the Appodeal SDK's com.appodeal.ads.BannerCallbacks: the callbacks the app implements.
package com.appodeal.ads;

public interface BannerCallbacks {
    void onBannerLoaded(int height, boolean isPrecache);

    void onBannerFailedToLoad();

    void onBannerShown();

    void onBannerClicked();

    void onBannerExpired();
}
