/*
 * A data object describing one ad event. It is built either from a loaded MaxAd or, when no ad
 * exists yet, from a type, block id and placement. It can optionally carry error details copied
 * from a MaxError. Numbers are sent as strings, and the ad type is sent as an AdType ordinal.
 */
package dv.ads;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;

public class AndroidAdInfo {
    /**
     * This holds the ordinal of AndroidAdsManager.AdType: 0 Native, 1 Banner, 2 Interstitial.
     */
    public final int AdType;
    public final String BlockId;
    public String Placement;
    public final String Revenue;
    public final String Network;
    @Nullable
    public String ErrorCode;
    @Nullable
    public String ErrorMessage;
    @Nullable
    public String NetworkErrorCode;
    @Nullable
    public String NetworkErrorMessage;

    public AndroidAdInfo(MaxAd ad) {
        AdType = convertToInt(ad.getFormat());
        BlockId = ad.getAdUnitId();
        Placement = ad.getPlacement();
        Revenue = Double.toString(ad.getRevenue());
        Network = ad.getNetworkName();
    }

    /**
     * Used for start-load and failed-load events where no MaxAd exists, so revenue defaults to "0"
     * and network to an empty string.
     */
    public AndroidAdInfo(AndroidAdsManager.AdType type, String blockId, String placement) {
        AdType = type.ordinal();
        BlockId = blockId;
        Placement = placement;
        Revenue = "0";
        Network = "";
    }

    /**
     * INTERSTITIAL maps to 2, and BANNER or LEADER maps to 1. Any other format, including formats
     * that are not native, falls through to Native (0).
     */
    private int convertToInt(MaxAdFormat format) {
        if (format == MaxAdFormat.INTERSTITIAL) {
            return AndroidAdsManager.AdType.Interstitial.ordinal();
        }
        if (format == MaxAdFormat.BANNER || format == MaxAdFormat.LEADER) {
            return AndroidAdsManager.AdType.Banner.ordinal();
        }
        return AndroidAdsManager.AdType.Native.ordinal();
    }

    /**
     * Error codes become decimal strings, for example 204 becomes "204". Messages are copied as
     * given.
     */
    public void SetError(MaxError error) {
        ErrorCode = Integer.toString(error.getCode());
        ErrorMessage = error.getMessage();
        NetworkErrorCode = Integer.toString(error.getMediatedNetworkErrorCode());
        NetworkErrorMessage = error.getMediatedNetworkErrorMessage();
    }
}
