// Stand-in for the Yandex Mobile Ads SDK (not served): told when MobileAds.initialize has finished.
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    void onInitializationCompleted();
}
