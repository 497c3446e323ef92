// Stand-in for the Yandex Mobile Ads SDK (not served): the text assets of a loaded native ad.
package com.yandex.mobile.ads.nativeads;

public interface NativeAdAssets {
    String getTitle();

    String getBody();

    String getCallToAction();
}
