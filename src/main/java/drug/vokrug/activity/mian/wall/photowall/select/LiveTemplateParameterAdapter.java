/*
 * Lets Gson store LiveTemplate.Param values, whose concrete class varies, by wrapping each one in
 * an object that holds a numeric type and its properties.
 */
package drug.vokrug.activity.mian.wall.photowall.select;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import drug.vokrug.broadcast.LiveTemplate;

import java.lang.reflect.Type;

class LiveTemplateParameterAdapter implements JsonSerializer<LiveTemplate.Param>, JsonDeserializer<LiveTemplate.Param> {
    public LiveTemplateParameterAdapter() {}

    @Override
    public LiveTemplate.Param deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
        final JsonObject jsonObject = json.getAsJsonObject();
        // A missing type member makes get return null and fails here; type 1 reads a Text, 2 reads
        // a Sticker, and any other value is rejected.
        final int type = jsonObject.get("type").getAsInt();
        final JsonElement props = jsonObject.get("properties");
        final LiveTemplate.Param result;
        switch (type) {
            case 1:
                result = context.deserialize(props, LiveTemplate.Text.class);
                break;
            case 2:
                result = context.deserialize(props, LiveTemplate.Sticker.class);
                break;
            default:
                throw new JsonParseException("unknown parameter type " + type);
        }
        return result;
    }

    @Override
    public JsonElement serialize(final LiveTemplate.Param src, final Type typeOfSrc, final JsonSerializationContext context) {
        final JsonObject result = new JsonObject();
        result.add("type", new JsonPrimitive(src.getType()));
        // Serializing by the runtime class rather than Param uses Gson's default handling for Text
        // or Sticker instead of calling this adapter again; a Sticker whose getType gives 2 then
        // reads back through case 2.
        result.add("properties", context.serialize(src, src.getClass()));
        return result;
    }
}
