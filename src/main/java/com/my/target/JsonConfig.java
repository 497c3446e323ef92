/*
 * Wraps a JSONObject with typed getters that report problems to an ErrorTracker child named by the
 * key. A missing key is tracked as 3006 and a present but unusable value as 3007, and in both
 * cases the getter returns null or the fallback. Nested objects and arrays are wrapped with that
 * key's child tracker, so their own errors are reported under it. optSection reads an optional
 * nested object without tracking anything.
 */
package com.my.target;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConfig {

    public final ErrorTracker errorTracker;
    private final JSONObject json;

    public static JsonConfig of(JSONObject jsonObject, ErrorTracker errorTracker) {
        return new JsonConfig(jsonObject, errorTracker);
    }

    private JsonConfig(JSONObject jsonObject, ErrorTracker errorTracker) {
        json = jsonObject;
        this.errorTracker = errorTracker;
    }

    @Nullable
    public String getString(String key) {
        if (!json.has(key)) {
            errorTracker.child(key).trackError(3006);
            return null;
        }

        // Marker passed to optString as its default; a result equal to it, or an empty string, is
        // tracked as 3007 and turned into null.
        final String none = "D00DC568-C315-4A5C-AE45-3C177B095B35-2165462B-6EC5-49BA-AD28-F48420D9A7DA";

        String result = json.optString(key, none);
        if (none.equals(result) || TextUtils.isEmpty(result)) {
            errorTracker.child(key).trackError(3007);
            result = null;
        }

        return result;
    }

    public int getInt(String key, int fallback) {
        if (!json.has(key)) {
            errorTracker.child(key).trackError(3006);
            return fallback;
        }


        int result = json.optInt(key, fallback);
        // Any value equal to fallback counts as unusable, even one stored literally: with fallback
        // 0 and "n": 0 in the JSON, 3007 is tracked and 0 is returned.
        if (result == fallback) {
            errorTracker.child(key).trackError(3007);
        }

        return result;
    }

    @Nullable
    public JsonArrayConfig getArray(String key) {
        // The child tracker is made before the checks, so the same one records errors and is
        // handed to the wrapped array.
        ErrorTracker e = errorTracker.child(key);

        if (!json.has(key)) {
            e.trackError(3006);
            return null;
        }

        JSONArray arr = json.optJSONArray(key);
        // An empty array is treated like a wrong type: 3007 and null.
        if (arr == null || arr.length() == 0) {
            e.trackError(3007);
            return null;
        }

        return JsonArrayConfig.of(arr, e);
    }

    @Nullable
    public JsonConfig getObject(String key) {
        ErrorTracker e = errorTracker.child(key);
        if (!json.has(key)) {
            e.trackError(3006);
            return null;
        }

        // optJSONObject yields null when the value is not an object, for example a string, which
        // is tracked as 3007.
        JSONObject res = json.optJSONObject(key);
        if (res == null) {
            e.trackError(3007);
            return null;
        }

        return JsonConfig.of(res, e);
    }

    @Nullable
    public JsonConfig optSection(String key) {
        // A missing key or a non-object value gives null silently; a child tracker is attached
        // only on success.
        JSONObject res = json.optJSONObject(key);
        if(null == res) {
            return null;
        }
        return JsonConfig.of(res, errorTracker.child(key));
    }


}
