package drug.vokrug.activity.mask;

import com.google.gson.reflect.TypeToken;

import mvp.list.ListState;

/**
 * The Gson type of a saved list state. Items are read without their own class (as Gson's maps),
 * whatever U the caller names; callers that know the item class convert each item themselves.
 */
public class ListStateTypeToken<U> extends TypeToken<ListState<Object>> {
}
