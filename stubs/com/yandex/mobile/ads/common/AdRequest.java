// Stand-in for the Yandex Mobile Ads SDK (not served): a banner ad request (no targeting is kept).
package com.yandex.mobile.ads.common;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
