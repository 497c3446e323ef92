// Stand-in for the Appodeal SDK's com.appodeal.ads.NativeAd: the texts the app reads from a loaded
// native ad. The stand-in Appodeal never loads one, so nothing creates these at run time.
package com.appodeal.ads;

public interface NativeAd {
    String getTitle();

    String getDescription();

    String getCallToAction();

    String getAdProvider();
}
