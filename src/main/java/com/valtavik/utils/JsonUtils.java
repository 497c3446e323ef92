package com.valtavik.utils;

import android.graphics.Color;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Reading of push payloads and stored configs. Each getter answers the default when the key is
 * missing or its value does not read as the type; the forms with a ContainsListener tell it
 * whether the key was present, so a caller can see if anything differed from its defaults.
 */
public final class JsonUtils {

    /** Told by each getter whether the key it read was present in the object. */
    public interface ContainsListener {
        void onChanged(boolean contains);
    }

    private JsonUtils() {
    }

    /** The string map of a remote message as a JSON object; null values are left out. */
    public static JSONObject parseMap(Map<String, String> map) {
        // Never null: a null map gives an empty object.
        JSONObject result = new JSONObject();
        if (map == null)
            return result;
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Null keys and values are dropped rather than stored; a null value handed to put
            // would remove the key instead.
            if (entry.getKey() == null || entry.getValue() == null)
                continue;
            try {
                result.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /** The object a string holds, or null when it is null, empty or no JSON object. */
    public static JSONObject parseString(String json) {
        if (json == null || json.isEmpty())
            return null;
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    private static boolean has(JSONObject json, String key, ContainsListener listener) {
        // A key holding JSON null counts as absent, so it yields the default and the listener
        // hears false.
        boolean contains = json != null && key != null && json.has(key) && !json.isNull(key);
        // The listener is told on every read, even when the value then fails to parse. It reports
        // presence, not a successful read.
        if (listener != null)
            listener.onChanged(contains);
        return contains;
    }

    public static String getString(JSONObject json, String key, String defaultValue) {
        return getString(json, key, defaultValue, null);
    }

    public static String getString(JSONObject json, String key, String defaultValue, ContainsListener listener) {
        if (!has(json, key, listener))
            return defaultValue;
        // optString turns numbers and booleans into text; for example, 5 gives "5".
        return json.optString(key, defaultValue);
    }

    public static int getInt(JSONObject json, String key, int defaultValue) {
        return getInt(json, key, defaultValue, null);
    }

    public static int getInt(JSONObject json, String key, int defaultValue, ContainsListener listener) {
        if (!has(json, key, listener))
            return defaultValue;
        // optInt coerces: 2.9 or "2.9" gives 2, and "x" gives the default.
        return json.optInt(key, defaultValue);
    }

    public static float getFloat(JSONObject json, String key, float defaultValue) {
        return getFloat(json, key, defaultValue, null);
    }

    public static float getFloat(JSONObject json, String key, float defaultValue, ContainsListener listener) {
        if (!has(json, key, listener))
            return defaultValue;
        // NaN marks a value that does not read as a number, such as "abc"; the float default is
        // returned then.
        double value = json.optDouble(key, Double.NaN);
        return Double.isNaN(value) ? defaultValue : (float) value;
    }

    public static boolean getBoolean(JSONObject json, String key, boolean defaultValue) {
        return getBoolean(json, key, defaultValue, null);
    }

    public static boolean getBoolean(JSONObject json, String key, boolean defaultValue, ContainsListener listener) {
        if (!has(json, key, listener))
            return defaultValue;
        // The strings "true" and "false" are also read, in any case; any other value gives the
        // default.
        return json.optBoolean(key, defaultValue);
    }

    /** A colour given as "#RRGGBB", "#AARRGGBB", a colour name or a plain int. */
    public static int getColor(JSONObject json, String key, int defaultValue) {
        return getColor(json, key, defaultValue, null);
    }

    public static int getColor(JSONObject json, String key, int defaultValue, ContainsListener listener) {
        if (!has(json, key, listener))
            return defaultValue;
        Object value = json.opt(key);
        // A JSON number is taken as the colour int itself. For example, 4294901760 (0xFFFF0000)
        // narrows to -65536, which is opaque red.
        if (value instanceof Number)
            return ((Number) value).intValue();
        String text = String.valueOf(value).trim();
        if (text.isEmpty())
            return defaultValue;
        try {
            // parseColor takes #RRGGBB, #AARRGGBB and a few colour names; other text throws.
            return Color.parseColor(text);
        } catch (IllegalArgumentException e) {
            try {
                // Digits stored as text are tried last. Parsing as long and then casting keeps
                // values above Integer.MAX_VALUE, so "4294901760" becomes -65536.
                return (int) Long.parseLong(text);
            } catch (NumberFormatException ignored) {
                return defaultValue;
            }
        }
    }
}
