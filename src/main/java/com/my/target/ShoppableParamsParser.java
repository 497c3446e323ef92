/*
 * Turns a JSON string into ShoppableData keyed by its "id" field, returning null on any failure.
 */
package com.my.target;

import android.text.TextUtils;

import org.json.JSONObject;

public final class ShoppableParamsParser {

    public ShoppableData parse(String shoppablePostMessageParams) {
        try {
            JSONObject jsonObject = new JSONObject(shoppablePostMessageParams);
            // getString throws when the key is absent, so that case lands in the catch and also
            // yields null.
            String id = jsonObject.getString("id");

            // An id that is present but empty is logged and rejected.
            if (TextUtils.isEmpty(id)) {
                Logger.debug("ShoppablePostMessageParamsParser: can't parse shoppablePostMessageParams – shoppableAdsDataId is empty");
                return null;
            } else {
                return new ShoppableData(id);
            }
        } catch (Throwable t) {
            com.google.android.gms.internal.ads.a_2.w(t,
                    new StringBuilder("ShoppablePostMessageParamsParser: can't parse shoppablePostMessageParams – "));
        }
        return null;
    }
}
