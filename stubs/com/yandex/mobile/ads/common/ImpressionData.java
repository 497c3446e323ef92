// Stand-in for the Yandex Mobile Ads SDK (not served): the impression-level revenue data of a shown ad, as raw JSON.
package com.yandex.mobile.ads.common;

public interface ImpressionData {
    String getRawData();
}
