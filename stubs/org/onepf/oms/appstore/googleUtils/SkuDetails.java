// Stand-in for OpenIAB (org.onepf:openiab, not served by Maven Central): a product's store listing
// as JSON. Only the members the app calls.
package org.onepf.oms.appstore.googleUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final String json;
    private final String sku;
    private final String price;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.json = jsonSkuDetails;
        JSONObject o = new JSONObject(jsonSkuDetails);
        this.sku = o.optString("productId");
        this.price = o.optString("price");
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }

    public String getJson() {
        return json;
    }
}
