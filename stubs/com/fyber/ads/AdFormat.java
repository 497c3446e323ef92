// Stand-in for the Fyber SDK's com.fyber.ads.AdFormat (not served on Maven Central).
package com.fyber.ads;

public enum AdFormat {
    OFFER_WALL,
    REWARDED_VIDEO,
    INTERSTITIAL,
    BANNER
}
