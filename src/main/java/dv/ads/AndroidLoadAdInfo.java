/*
 * Flattens a loaded MAX ad's waterfall into string fields. The fields are one JSON array
 * describing each network response, plus the waterfall name, the waterfall latency and the overall
 * request latency. The base class receives the ad first, and every field is final and set once in
 * the constructor.
 */
package dv.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxNetworkResponseInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class AndroidLoadAdInfo extends AndroidAdInfo {
    public final String WaterfallJson;
    public final String WaterfallLatency;
    public final String WaterfallName;
    public final String Latency;

    public AndroidLoadAdInfo(MaxAd ad) {
        super(ad);

        MaxAdWaterfallInfo waterfall = ad.getWaterfall();
        ArrayList<JSONObject> objs = new ArrayList<>();
        Map<String, String> map;
        MaxError error;
        String networkName;

        for (MaxNetworkResponseInfo item : waterfall.getNetworkResponses()) {
            map = new HashMap<>();
            error = item.getError();
            networkName = item.getMediatedNetwork().getName();

            // Missing or empty network names become "na", so every JSON entry has a non-empty
            // networkName.
            if (networkName == null || networkName.isEmpty())
                networkName = "na";

            map.put("networkName", networkName);
            map.put("isBidding", item.isBidding() ? "1" : "0");
            // requestInfo holds the ordinal of the load-state enum, which is a position number
            // rather than a name.
            map.put("requestInfo", Integer.toString(item.getAdLoadState().ordinal()));
            map.put("latency", Long.toString(item.getLatencyMillis()));
            // Without an error both error fields are empty strings rather than being left out, so
            // each entry carries the same six keys.
            map.put("errorCode", error != null ? Integer.toString(error.getCode()) : "");
            map.put("errorMessage", error != null ? error.getMessage() : "");
            objs.add(new JSONObject(map));
        }

        // Entries keep the SDK's network-response order, and an empty response list gives "[]".
        this.WaterfallJson = new JSONArray(objs).toString();
        this.WaterfallName = waterfall.getName();
        this.WaterfallLatency = Long.toString(waterfall.getLatencyMillis());
        this.Latency = Long.toString(ad.getRequestLatencyMillis());
    }
}
