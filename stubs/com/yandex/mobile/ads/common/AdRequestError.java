// Stand-in for the Yandex Mobile Ads SDK (not served): a failed ad request, with its code and description.
package com.yandex.mobile.ads.common;

public class AdRequestError {
    /** The request was fine, but no ad was available. */
    public static final int NO_FILL = 4;

    private final int code;
    private final String description;

    public AdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    static AdRequestError noFill() {
        return new AdRequestError(NO_FILL, "Ad request completed successfully, but there are no ads available.");
    }

    @Override
    public String toString() {
        return "AdRequestError(code=" + code + ", description=" + description + ")";
    }
}
