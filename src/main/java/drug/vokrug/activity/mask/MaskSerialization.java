package drug.vokrug.activity.mask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

/**
 * Gson and the stored types of MaskComponent's cache: masks by id, and each category's mask ids.
 */
final class MaskSerialization {
    final Gson json = new Gson();
    /**
     * Anonymous TypeToken subclasses keep the generic arguments, which Gson needs to read the Long
     * keys and the typed values.
     */
    final Type masksType = new TypeToken<Map<Long, Mask>>() {}.getType();
    final Type categoriesType = new TypeToken<Map<Long, ArrayList<Long>>>() {}.getType();
}
