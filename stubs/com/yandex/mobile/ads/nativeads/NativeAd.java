// Stand-in for the Yandex Mobile Ads SDK (not served): a loaded native ad. The stand-in
// NativeAdLoader answers every request with NO_FILL, so none is ever made at run time.
package com.yandex.mobile.ads.nativeads;

public interface NativeAd {
    NativeAdAssets getAdAssets();

    void setNativeAdEventListener(NativeAdEventListener listener);
}
