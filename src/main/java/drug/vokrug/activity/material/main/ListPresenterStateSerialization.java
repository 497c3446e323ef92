/*
 * Converts list states and parameter objects to and from JSON text through one shared Gson
 * instance. Check-item states need a second pass: the generic decode leaves each entry as a raw
 * map, so every entry's "item" is read again into the caller's class and paired with its "checked"
 * flag.
 */
package drug.vokrug.activity.material.main;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.internal.LinkedTreeMap;

import drug.vokrug.activity.material.main.search.cmd.SearchParameters;
import drug.vokrug.activity.mask.ListStateTypeToken;
import mvp.list.CheckedItem;
import mvp.list.ListState;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ListPresenterStateSerialization {

    /**
     * Built with default settings and shared by every method here, so each method reads and writes
     * the same JSON shape.
     */
    public static final Gson gson = new GsonBuilder().create();

    public static <U> String serializeState(ListState<U> listState) {
        return gson.toJson(listState);
    }


    public static <U> ListState<U> deserializeState(String params) {
        return gson.fromJson(params, new ListStateTypeToken<U>().getType());
    }

    public static <U> ListState<CheckedItem> deserializeCheckItemState(String params, Class<U> clazz) throws JSONException {
        ListState list = deserializeState(params);

        List<CheckedItem> items = new ArrayList<>();
        // Without concrete element type information Gson decodes each list element as a map, which
        // is why the list is treated as raw maps here.
        for (LinkedTreeMap map : (List<LinkedTreeMap>) list.data) {
            // The cast unboxes the value, so an entry with no "checked" key throws
            // NullPointerException.
            boolean checked = (boolean) map.get("checked");

            // Turning the map back into a JSON tree lets Gson bind it to clazz.
            JsonElement tree = gson.toJsonTree(map.get("item"));
            U item = gson.fromJson(tree, clazz);


            items.add(new CheckedItem<>(item, checked));
        }

        // The filtered count and hasMore flag are carried over unchanged; only the data list is
        // rebuilt.
        return new ListState<>(list.filteredItemsCount, items, list.hasMore);
    }

    public static <U> String serializeParams(U params) {
        return gson.toJson(params);
    }


    public static <U> U deserializeParams(String params, Class<U> clazz) {
        return gson.fromJson(params, clazz);
    }

    public static SearchParameters deserializeSearchParams(String params) {
        return gson.fromJson(params, SearchParameters.class);
    }
}
